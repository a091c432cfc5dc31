/*
 * Full-screen ad container that shows an image creative inside content built by ContentFactory,
 * with a toolbar laid over it. attachTo builds the content for the host's orientation and adds the
 * toolbar, and beginPlayback then activates both. The content starts only when mediaLoaded and
 * playbackRequested are both true, so either may become true first. closeEnabled is set either at
 * once or through a countdown. The static accessors expose this state to the listener classes.
 */
package com.jalveren.ads.redexgen.core;

import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FullscreenAdView extends AdContainer {
    public final BackPressListener backPressListener;
    public final AtomicBoolean mediaLoaded = new AtomicBoolean(false);
    public final AtomicBoolean playbackRequested = new AtomicBoolean(false);
    public final AtomicBoolean closeEnabled = new AtomicBoolean(false);
    @Nullable
    public AdContent adContent;

    public FullscreenAdView(AdContext context, AdListener adListener, EventLogger eventLogger, FullscreenAdData adData, AdCacheRequest adCache, LayoutCallbacks layoutCallbacks) {
        super(context, adListener, eventLogger, adData, adCache, layoutCallbacks);
        // Registered with the host in attachTo so that back presses reach this view.
        this.backPressListener = new ActionModeChecker(this);
    }

    // Accessors used by the listener classes.
    public static int readCloseButtonStyle(FullscreenAdView fullscreenAdView) {
        return fullscreenAdView.getCloseButtonStyle();
    }

    public static AdContent getContent(FullscreenAdView fullscreenAdView) {
        return fullscreenAdView.adContent;
    }

    public static AtomicBoolean getCloseEnabled(FullscreenAdView fullscreenAdView) {
        return fullscreenAdView.closeEnabled;
    }

    public static AtomicBoolean getMediaLoaded(FullscreenAdView fullscreenAdView) {
        return fullscreenAdView.mediaLoaded;
    }

    public static void ensureStarted(FullscreenAdView fullscreenAdView) {
        fullscreenAdView.startIfReady();
    }

    private AdContent createAdContent(int orientation) {
        // The image is centered, unscaled and bounds-adjusted. It is resized to the creative's
        // width and height before its URL is loaded.
        ImageView fullscreenImageView = new ImageView(getContext());
        fullscreenImageView.setScaleType(ImageView.ScaleType.CENTER);
        fullscreenImageView.setAdjustViewBounds(true);
        new ImageLoader(fullscreenImageView, super.adContext).resize(super.adData.getAdInfo().getCreative().getWidth(), super.adData.getAdInfo().getCreative().getHeight()).setListener(new FlagToggleListener(this)).load(super.adData.getAdInfo().getCreative().getImageUrl());
        // The toolbar height goes into the content so that it can allow for the toolbar that
        // attachTo lays on top.
        return ContentFactory.create(new ContentBuilder(super.adContext, super.adListener, this.eventLogger, super.adData, fullscreenImageView, this.cacheRequest, this.layoutCallbacks).setToolbarHeight(this.toolbar.getToolbarHeight()).setToolbar(this.toolbar).setOrientation(orientation).build(), null, true);
    }

    // Starts the content once the media has loaded and playback was requested.
    private void startIfReady() {
        // Both beginPlayback and ensureStarted call this, so whichever flag becomes true last
        // triggers onContentReady.
        if (this.mediaLoaded.get() && this.playbackRequested.get()) {
            onContentReady();
        }
    }

    private void setUpAdContent(int orientation) {
        // The content is rebuilt on every configuration change, so the old view is detached first
        // to leave only one content view in the container.
        ViewUtils.removeFromParent(this.adContent);
        this.adContent = createAdContent(orientation);
        AdColors adColor = this.adContent.getColors();
        boolean fullBleed = false;
        // Content that is full-screen or a FullBleedAdContent selects the full-bleed background
        // color.
        if (this.adContent != null && (this.adContent.isFullscreen() || this.adContent instanceof FullBleedAdContent)) {
            fullBleed = true;
        }
        ViewUtils.setBackgroundColor(this, adColor.getBackgroundColor(fullBleed));
        this.toolbar.applyColors(adColor, this.adContent.isFullscreen());
        // Index 0 keeps the content beneath the toolbar, which attachTo adds afterwards and
        // configuration changes leave in place.
        addView(this.adContent, 0, AdContainer.MATCH_PARENT_PARAMS);
        AdContent content = this.adContent;
        setUpFullscreenMode(content != null && content.isFullscreen());
    }

    private int getCloseButtonStyle() {
        // Style 0 is used while no content exists.
        return this.adContent != null ? this.adContent.getCloseButtonStyle() : 0;
    }

    @Override
    public final void attachTo(AdHost adHost) {
        adHost.addBackPressListener(this.backPressListener);
        setUpAdContent(adHost.getActivity().getResources().getConfiguration().orientation);
        // -1 is MATCH_PARENT width, and the height is the toolbar's own.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, this.toolbar.getToolbarHeight());
        addView(this.toolbar, layoutParams);
        ViewUtils.prepareView(this.adContent);
        ViewUtils.prepareView(this.toolbar);
    }

    @Override
    public final void beginPlayback() {
        ViewUtils.activateView(this.adContent);
        ViewUtils.activateView(this.toolbar);
        this.playbackRequested.set(true);
        startIfReady();
        int countdownSeconds = super.adData.getAdInfo().getCreative().getCountdownSeconds();
        // With a positive countdown, closing is not enabled here and ActionModeEnabler is handed
        // to startCountdown. Otherwise closing is allowed at once and the toolbar switches to the
        // content's close style.
        if (countdownSeconds > 0) {
            if (this.adContent != null) {
                this.adContent.prepareForCountdown();
            }
            startCountdown(countdownSeconds, new ActionModeEnabler(this));
            return;
        }
        this.closeEnabled.set(true);
        this.toolbar.setToolbarActionMode(getCloseButtonStyle());
    }

    @Override
    public final boolean canDismiss() {
        if (this.adContent != null) {
            // Without content the ad cannot be dismissed.
            return this.adContent.canClose(false);
        }
        return false;
    }

    @Override
    public final void onAudioFocusChanged(boolean focused) {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Only the content is recreated for the new orientation. The toolbar stays.
        setUpAdContent(configuration.orientation);
    }

    @Override
    public final void onDestroy() {
        if (this.adContent != null) {
            this.adContent.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }
}
