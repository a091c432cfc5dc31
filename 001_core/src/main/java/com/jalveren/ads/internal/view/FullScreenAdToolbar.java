package com.jalveren.ads.internal.view;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalveren.ads.redexgen.core.AdColors;
import com.jalveren.ads.redexgen.core.AdContext;
import com.jalveren.ads.redexgen.core.AdToolbarView;
import com.jalveren.ads.redexgen.core.AppInstallType;
import com.jalveren.ads.redexgen.core.EventTracker;
import com.jalveren.ads.redexgen.core.IconHolder;
import com.jalveren.ads.redexgen.core.LayoutCallbacks;
import com.jalveren.ads.redexgen.core.ToolbarClickListener;
import com.jalveren.ads.redexgen.core.ViewUtils;

// The toolbar of a full-screen ad: its close button, which shows and closes the ad once the toolbar's
// action mode allows a close (0 a cross, 1 a skip; 2, the action button, and others show none), the countdown's
// progress and the message beside the close.
public final class FullScreenAdToolbar extends AdToolbarView {
    public static final int TOOLBAR_HEIGHT = (int) (56 * ViewUtils.density);
    public final CloseButton closeButton;
    public final ProgressBar progressBar;
    public final TextView messageView;
    @Nullable
    public ToolbarListener toolbarListener;
    public int toolbarActionMode = -1;
    public String actionMessage = "";

    // What the toolbar tells its ad: the close button was clicked.
    public interface ToolbarListener {
        void onCloseClicked();
    }

    public static final class CloseButton extends ImageView {
        public boolean closeEnabled;

        public CloseButton(AdContext context) {
            super(context);
        }

        public final boolean isCloseEnabled() {
            return this.closeEnabled;
        }
    }

    public FullScreenAdToolbar(AdContext context) {
        super(context);
        this.closeButton = new CloseButton(context);
        this.closeButton.setOnClickListener(new ToolbarClickListener(this));
        addView(this.closeButton, new LayoutParams(TOOLBAR_HEIGHT, TOOLBAR_HEIGHT));
        this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(this.progressBar, new LayoutParams(0, -2, 1.0f));
        this.messageView = new TextView(context);
        addView(this.messageView, new LayoutParams(-2, -2));
        setToolbarActionMode(this.toolbarActionMode);
    }

    // The toolbar of an AdViewBase: its mode and style are set as its countdown and colors come.
    public FullScreenAdToolbar(AdContext context, LayoutCallbacks layoutCallbacks, EventTracker tracker, int toolbarActionMode, int toolbarStyle) {
        this(context);
    }

    @Nullable
    public static ToolbarListener getToolbarListener(FullScreenAdToolbar toolbar) {
        return toolbar.toolbarListener;
    }

    public static CloseButton getCloseButton(FullScreenAdToolbar toolbar) {
        return toolbar.closeButton;
    }

    public final void setToolbarListener(@Nullable ToolbarListener listener) {
        this.toolbarListener = listener;
    }

    public final void setToolbarActionMode(int toolbarActionMode) {
        this.toolbarActionMode = toolbarActionMode;
        this.closeButton.closeEnabled = toolbarActionMode == 0 || toolbarActionMode == 1;
        this.closeButton.setVisibility(this.closeButton.closeEnabled ? VISIBLE : GONE);
        this.closeButton.setImageBitmap(IconHolder.getBackground(toolbarActionMode == 1
                ? AppInstallType.SKIP_ARROW_APP_INSTALL : AppInstallType.CROSS_APP_INSTALL));
    }

    // The message beside the close (a rewarded video's seconds left to its reward).
    public final void setToolbarActionMessage(String message) {
        this.actionMessage = message;
        this.messageView.setText(message);
    }

    @Override
    public final void setProgress(float progress) {
        super.setProgress(progress);
        this.progressBar.setProgress((int) progress);
    }

    public final int getToolbarHeight() {
        return TOOLBAR_HEIGHT;
    }

    public final void applyColors(AdColors colors, boolean fullscreen) {
        ViewUtils.setBackgroundColor(this, fullscreen ? 0 : colors.getBackgroundColor(false));
    }
}
