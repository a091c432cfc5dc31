/*
 * Wraps an AppInstallView in a padded toolbar of fixed height and sends that view's close-button
 * clicks to whatever ToolbarListener is set at click time. Colors and the action mode are passed
 * straight down to the inner view.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.view.View;

import com.jalveren.ads.internal.view.FullScreenAdToolbar;

// The small toolbar of a full-screen ad: an AppInstallView row whose close button closes the ad.
public final class CompactAdToolbar extends AdToolbarView {
    /**
     * Forty density-independent pixels, converted once at class load from ViewUtils.density: at a
     * density of 2.0 it is 80.
     */
    public static final int TOOLBAR_HEIGHT = (int) (40 * ViewUtils.density);
    public final AppInstallView actionView;
    public final LayoutCallbacks layoutCallbacks;
    public final EventTracker tracker;
    /**
     * Null until setToolbarListener is called, and it can be set back to null; the click handler
     * reads it on each click, so a listener set later still gets clicks.
     */
    @Nullable
    public FullScreenAdToolbar.ToolbarListener toolbarListener;

    public CompactAdToolbar(AdContext context, LayoutCallbacks layoutCallbacks, EventTracker tracker, int padding, int toolbarActionMode) {
        super(context);
        this.layoutCallbacks = layoutCallbacks;
        this.tracker = tracker;
        setPadding(padding, padding, padding, padding);
        this.actionView = new AppInstallView(context, toolbarActionMode);
        this.actionView.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click with no listener set does nothing.
                if (CompactAdToolbar.this.toolbarListener != null) {
                    CompactAdToolbar.this.toolbarListener.onCloseClicked();
                }
            }
        });
        addView(this.actionView);
    }

    @Override
    public final int getToolbarHeight() {
        return TOOLBAR_HEIGHT;
    }

    @Override
    public final void applyColors(AdColors colors, boolean fullscreen) {
        this.actionView.setBackgroundColor(colors.getBackgroundColor(fullscreen));
    }

    @Override
    public final void setToolbarActionMode(int toolbarActionMode) {
        this.actionView.setToolbarActionMode(toolbarActionMode);
    }

    @Override
    public final void setToolbarListener(@Nullable FullScreenAdToolbar.ToolbarListener listener) {
        this.toolbarListener = listener;
    }
}
