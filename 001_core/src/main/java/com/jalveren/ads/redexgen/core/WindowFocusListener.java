/*
 * Resumes playback on the owning player whenever the window gains focus, using the start reason
 * fixed at construction. Losing focus does nothing.
 */
package com.jalveren.ads.redexgen.core;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final AdPlayer owner;
    public final VideoStartReason startReason;

    public WindowFocusListener(AdPlayer owner, VideoStartReason startReason) {
        this.owner = owner;
        this.startReason = startReason;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            this.owner.play(this.startReason, 4);
        }

    }
}
