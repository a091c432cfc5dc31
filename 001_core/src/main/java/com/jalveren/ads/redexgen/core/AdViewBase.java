/*
 * Abstract full-screen ad view that stacks a content view under a top toolbar, optionally hands
 * itself and a newly built end card to LayoutCallbacks, and runs a countdown that drives the
 * toolbar progress. initToolbar supplies the window and presentationConfig, and attachContentView
 * needs both for its colors and window states, so initToolbar must run first. timeViewIncomplete,
 * endCardShown and progressAnimator are shared with listener classes, which update them through
 * the static setters and updateTimeViewState. Lifecycle calls pause and resume the countdown, and
 * onDestroy releases the window state, the toolbar listener and all children.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.jalveren.ads.internal.view.FullScreenAdToolbar;
import com.jalveren.ads.redexgen.core.FullscreenAdData.AdInfo;

public abstract class AdViewBase extends RelativeLayout implements LifecycleCallbacks {
    /**
     * Null until addContentViews builds an end card; once it is non-null, no second end card is
     * built.
     */
    @Nullable
    public EndCardView endCardView;
    /**
     * Null until startCountdown creates it, so the lifecycle methods check it before use.
     */
    @Nullable
    public CountdownTimer progressAnimator;
    /**
     * In this class only initToolbar sets it; selectPresenter reads it for the toolbar and
     * background colors.
     */
    public AdModel presentationConfig;
    /**
     * The view last passed to attachContentView; updateTimeViewState acts on it only when it is an
     * AdContent.
     */
    public View contentView;
    public boolean endCardShown;
    /**
     * True from startCountdown until ProgressAnimationListener.onFinished clears it; it picks the
     * incomplete or complete content state.
     */
    public boolean timeViewIncomplete;
    public final EventLogger adEventManager;
    public final AdContext context;
    public final LayoutCallbacks layoutCallbacks;
    public final AdToolbarView toolbar;
    public final WindowStateManager windowStateManager;
    public final FullscreenAdData adDataModel;
    public final EventTracker viewabilityHelper;
    /**
     * Fixed in the constructor; when true, attachContentView uses the full-bleed background even
     * without fullscreen.
     */
    public boolean toolbarFloating;

    public abstract boolean shouldShowEndCard();

    /**
     * ProgressAnimationListener.onFinished applies this mode to the toolbar once the countdown
     * ends.
     */
    @AdToolbarModes.ToolbarActionMode
    public abstract int getCloseButtonStyle();

    /**
     * Called by addContentViews when no new end card is built.
     */
    public abstract void showContent();

    public void setListener(final LayoutCallbacks layoutCallbacks) {
    }

    public AdViewBase(AdContext context, EventLogger adEventManager, LayoutCallbacks layoutCallbacks, FullscreenAdData adDataModel) {
        super(context);
        this.endCardShown = false;
        this.timeViewIncomplete = false;
        this.context = context;
        this.adEventManager = adEventManager;
        this.layoutCallbacks = layoutCallbacks;
        this.windowStateManager = new WindowStateManager(this);
        this.adDataModel = adDataModel;
        // Created before the toolbar because both toolbar variants take it; assigning it later
        // would hand them null.
        this.viewabilityHelper = new EventTracker(adDataModel.getClientToken(), this.adEventManager);
        // The optional floating variant floats only when the context's config enables it, while
        // the plain floating variant always does.
        this.toolbarFloating = (this instanceof FloatingToolbarAdView || (this instanceof OptionalFloatingToolbarAdView && AdConfigChecks.isFloatingToolbarEnabled(context)));
        // Uses the compact toolbar when the config enables it, otherwise the full-screen toolbar
        // with the data model's toolbar style.
        this.toolbar = (AdConfigChecks.isCompactToolbarEnabled(this.context) ? new CompactAdToolbar(this.context, this.getLayoutCallbacks(), this.viewabilityHelper, 4, 2) : new FullScreenAdToolbar(this.context, this.getLayoutCallbacks(), this.viewabilityHelper, 0, this.adDataModel.getToolbarStyle()));
    }

    /**
     * A video value of 1 picks the alternate colors, and any other value, including 0, picks the
     * default ones. It throws NullPointerException if initToolbar has not set presentationConfig.
     */
    private AdColors selectPresenter(final int video) {
        return (video == 1) ? this.presentationConfig.getAlternateColors() : this.presentationConfig.getDefaultColors();
    }

    /**
     * Removes the content and the toolbar so attachContentView can rebuild the layout from
     * scratch.
     */
    private void clearViews() {
        this.removeAllViews();
        ViewUtils.resetView(this);
    }

    private void addContentViews() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // An existing end card is not created again; the content is shown instead.
        switch (this.hasEndCard() && this.endCardView == null ? 1 : 0) {
            case 1: {
                // Set before the build, so isEndCardShown reports true as soon as this branch is
                // taken.
                this.endCardShown = true;
                this.endCardView = new EndCardViewBuilder(this.context, this.adDataModel.getAdInfo().getEndCardConfig(), this.adDataModel.getImageProvider()).setColors(this.adDataModel.getAdModel().getAlternateColors()).build();
                TrackingUtils.attachTracker(this.endCardView, this.viewabilityHelper, PlayerEvent.END_CARD);
                // This view goes to index 0 and the end card to index 1 in the host layout;
                // showContent is not called in this branch.
                this.layoutCallbacks.addViewAt(this, 0, layoutParams);
                this.layoutCallbacks.addViewAt(this.endCardView, 1, layoutParams);
                this.endCardView.setEndCardListener(new EndCardViewListener(this));
                break;
            }
            case 0: {
                this.layoutCallbacks.addViewAt(this, 0, layoutParams);
                this.showContent();
                break;
            }
        }
    }

    private void addToolbar(final AdColors adColors, final boolean fullscreen) {
        // The toolbar spans the full width and takes its height from the toolbar itself.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, this.toolbar.getToolbarHeight());
        // Rule 10 is RelativeLayout.ALIGN_PARENT_TOP, which pins the toolbar to the top edge.
        layoutParams.addRule(10);
        this.toolbar.applyColors(adColors, fullscreen);
        // Added after the content, so it draws over the content when fullscreen removes the top
        // margin.
        this.addView(this.toolbar, layoutParams);
    }

    /**
     * Setters that return the assigned value; ProgressAnimationListener calls
     * updateTimeViewIncomplete when the countdown ends.
     */
    public static boolean updateEndCardShown(final AdViewBase adViewBase, final boolean endCardShown) {
        return adViewBase.endCardShown = endCardShown;
    }

    public static boolean updateTimeViewIncomplete(final AdViewBase adViewBase, final boolean timeViewIncomplete) {
        return adViewBase.timeViewIncomplete = timeViewIncomplete;
    }

    /**
     * Does nothing when contentView is null or not an AdContent; otherwise the flag picks
     * showIncompleteState or showCompleteState.
     */
    public final void updateTimeViewState() {
        switch (this.contentView instanceof AdContent ? 1 : 0) {
            case 1: {
                switch (this.isForcedTimeViewIncomplete() ? 1 : 0) {
                    case 1: {
                        ((AdContent) this.contentView).showIncompleteState();
                        break;
                    }
                    case 0: {
                        ((AdContent) this.contentView).showCompleteState();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * seconds goes to the timer and the listener so the progress scale matches the countdown. The
     * flag is set before the refresh, so the content shows the incomplete state while the timer
     * runs.
     */
    public final void startCountdown(final int seconds) {
        this.progressAnimator = new CountdownTimer(seconds, new ProgressAnimationListener(this, seconds));
        this.timeViewIncomplete = true;
        this.updateTimeViewState();
        this.progressAnimator.start();
    }

    /**
     * attachContentView with plainBackground false, so the background may use the floating color.
     */
    public final void displayContentView(final View view, final boolean fullscreen, final int video) {
        this.attachContentView(view, fullscreen, video, false);
    }

    /**
     * fullscreen makes the toolbar overlay the content and, on API 19 or later, asks for full
     * screen. video selects the colors. plainBackground true forces the non-floating background.
     */
    public final void attachContentView(final View contentView, final boolean fullscreen, final int video, final boolean plainBackground) {
        this.contentView = contentView;
        // Drops any full-screen state left by an earlier call before the layout is rebuilt.
        this.windowStateManager.applyState(WindowState.DEFAULT);
        // Old content and toolbar are removed, so each call leaves exactly one content view and
        // one toolbar.
        this.clearViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // For example, with fullscreen false and a toolbar height of 120, the content starts 120
        // pixels down; with fullscreen true it starts at 0, under the toolbar.
        int topMargin = 0;
        // Without an overlaid toolbar the content starts below it.
        switch (fullscreen ? 1 : 0) {
            case 0:
                topMargin = this.toolbar.getToolbarHeight();
                break;
        }
        boolean fullBleed = false;
        layoutParams.setMargins(0, topMargin, 0, 0);
        this.addView(this.contentView, layoutParams);
        final AdColors adColors = this.selectPresenter(video);
        this.addToolbar(adColors, fullscreen);
        // When plainBackground is true, fullBleed stays false whatever the toolbar mode is.
        switch (plainBackground ? 1 : 0) {
            case 0:
                // Example: with plainBackground false, toolbarFloating false and fullscreen true,
                // fullBleed is true.
                fullBleed = this.toolbarFloating || fullscreen;
                break;
        }
        ViewUtils.setBackgroundColor(this, adColors.getBackgroundColor(fullBleed));
        final LayoutCallbacks layoutCallbacks = this.layoutCallbacks;
        // Without layout callbacks the view only lays out its own children: no end card is built,
        // showContent is not called and no full-screen state is requested.
        switch (layoutCallbacks == null ? 1 : 0) {
            case 0: {
                this.addContentViews();
                switch (fullscreen && Build.VERSION.SDK_INT >= 19 ? 1 : 0) {
                    case 1: {
                        this.windowStateManager.applyState(WindowState.FULL_SCREEN);
                        break;
                    }
                }
                break;
            }
        }
    }

    public final void initToolbar(final AdHost adHost) {
        // The window must be set here before attachContentView asks windowStateManager for a
        // state.
        this.windowStateManager.setWindow(adHost.getActivity().getWindow());
        this.presentationConfig = this.adDataModel.getAdModel();
        final AdInfo adInfo = (this.adDataModel.getAdInfo() == null) ? null : this.adDataModel.getAdInfo();
        final AdToolbarView toolbar = this.toolbar;
        final ImageProvider imageProvider = this.adDataModel.getImageProvider();
        final String clientToken = this.adDataModel.getClientToken();
        // Becomes 0 when the ad has no AdInfo.
        final int detailValue = (adInfo == null) ? 0 : adInfo.getPageDetails().getValue();
        toolbar.setPageDetails(imageProvider, clientToken, detailValue, this.adDataModel.getPageDescription());
        // onDestroy replaces this listener with null.
        this.toolbar.setToolbarListener(new HostToolbarListener(this, adHost));
    }

    public final void fadeOut(final AdHost adHost) {
        final Animation animation = new AlphaAnimation(1.0f, 0.0f);
        // A 200 ms fade from fully opaque to transparent; AnimationEndListener receives this view
        // and the host for when the fade ends.
        animation.setDuration(200L);
        animation.setAnimationListener(new AnimationEndListener(this, this, adHost));
        this.startAnimation(animation);
    }

    /**
     * True only when the end-card data is non-empty and AdInfo reports an end card; getAdInfo() is
     * read only after the data check passes.
     */
    public final boolean hasEndCard() {
        switch ((!this.adDataModel.getEndCardData().isEmpty()) ? 1 : 0) {
            case 1: {
                switch (this.adDataModel.getAdInfo().hasEndCard() ? 1 : 0) {
                    case 1: {
                        return true;
                    }
                    case 0: {
                        return false;
                    }
                }
                break;
            }
            case 0: {
                return false;
            }
        }
        return false;
    }

    /**
     * Follows the same rule as hasEndCard but asks AdInfo for a secondary end card.
     */
    public final boolean hasSecondaryEndCard() {
        switch ((!this.adDataModel.getEndCardData().isEmpty()) ? 1 : 0) {
            case 1: {
                switch (this.adDataModel.getAdInfo().hasSecondaryEndCard() ? 1 : 0) {
                    case 1: {
                        return true;
                    }
                    case 0: {
                        return false;
                    }
                }
                break;
            }
            case 0: {
                return false;
            }
        }
        return false;
    }

    public final boolean isForcedTimeViewIncomplete() {
        return this.timeViewIncomplete;
    }

    public final boolean isEndCardShown() {
        return this.endCardShown;
    }

    /**
     * The argument is not read: any call pauses a countdown that is running and does nothing
     * otherwise.
     */
    @Override
    public void setVisible(final boolean b) {
        switch ((this.progressAnimator != null) ? 1 : 0) {
            case 1: {
                switch (this.progressAnimator.isRunning() ? 1 : 0) {
                    case 1: {
                        this.progressAnimator.pause();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * The argument is not read: any call starts a countdown that exists and has not finished.
     */
    @Override
    public void setEnabled(final boolean b) {
        switch ((this.progressAnimator != null) ? 1 : 0) {
            case 1: {
                switch ((!this.progressAnimator.isFinished()) ? 1 : 0) {
                    case 1: {
                        this.progressAnimator.start();
                        break;
                    }
                }
                break;
            }
        }
    }

    public EventLogger getAdEventManager() {
        return this.adEventManager;
    }

    public LayoutCallbacks getLayoutCallbacks() {
        return this.layoutCallbacks;
    }

    /**
     * Detaching the toolbar listener drops the link to the host that initToolbar set up.
     */
    @Override
    public void onDestroy() {
        this.windowStateManager.release();
        this.toolbar.setToolbarListener(null);
        this.clearViews();
    }

    /**
     * Sets the flag without refreshing the content; call updateTimeViewState afterwards to apply
     * it.
     */
    public void setForcedTimeViewIncomplete(final boolean timeViewIncomplete) {
        this.timeViewIncomplete = timeViewIncomplete;
    }
}
