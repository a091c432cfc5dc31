package com.jalveren.ads.redexgen.core;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final AdViewController owner;
    public final VideoStartReason startReason;

    public WindowFocusListener(AdViewController owner, VideoStartReason startReason) {
        this.owner = owner;
        this.startReason = startReason;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            this.owner.startVideo(this.startReason, 4);
        }

    }
}
