package com.jalveren.ads.internal.view;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.jalveren.ads.redexgen.core.AdColors;
import com.jalveren.ads.redexgen.core.AdContext;
import com.jalveren.ads.redexgen.core.AdToolbarView;
import com.jalveren.ads.redexgen.core.EventTracker;
import com.jalveren.ads.redexgen.core.LayoutCallbacks;
import com.jalveren.ads.redexgen.core.ToolbarClickListener;
import com.jalveren.ads.redexgen.core.ViewUtils;

// The toolbar of a full-screen ad: its close button, which shows and closes the ad once the toolbar's
// action mode allows a close (0 a cross, 1 a skip; 2, the action button, and others show none).
public final class FullScreenAdToolbar extends AdToolbarView {
    public static final int TOOLBAR_HEIGHT = (int) (56 * ViewUtils.density);
    public final CloseButton closeButton;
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
    }

    // The message beside the close (a rewarded video's seconds left to its reward).
    public final void setToolbarActionMessage(String message) {
        this.actionMessage = message;
    }

    public final int getToolbarHeight() {
        return TOOLBAR_HEIGHT;
    }

    public final void applyColors(AdColors colors, boolean fullscreen) {
        ViewUtils.setBackgroundColor(this, fullscreen ? 0 : colors.getBackgroundColor(false));
    }
}
