package com.jalveren.ads.redexgen.core;

// Hands an audio focus change to its owner on the main thread.
public final class FocusChangeRunnable implements Runnable {
    public final AudioFocusListener listener;
    public final int focusChange;

    public FocusChangeRunnable(AudioFocusListener listener, int focusChange) {
        this.listener = listener;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        this.listener.owner.onAudioFocusChange(this.focusChange);
    }
}
