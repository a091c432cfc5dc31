/*
 * Forwards a toolbar click to the toolbar's listener as a close request, but only when a listener
 * is set and the close button reports close as enabled. Throwables are passed to CrashReporter
 * instead of propagating.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

import com.jalveren.ads.internal.view.FullScreenAdToolbar;

public final class ToolbarClickListener implements View.OnClickListener {
    public final FullScreenAdToolbar toolbar;

    public ToolbarClickListener(FullScreenAdToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        // Skips all work while CrashReporter reports this listener as disabled.
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            if (FullScreenAdToolbar.getToolbarListener(this.toolbar) != null && FullScreenAdToolbar.getCloseButton(this.toolbar).isCloseEnabled()) {
                FullScreenAdToolbar.getToolbarListener(this.toolbar).onCloseClicked();
            }
        } catch (Throwable e) {
            CrashReporter.report(e, this);
        }
    }
}
