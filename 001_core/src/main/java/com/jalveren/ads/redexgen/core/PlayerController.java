package com.jalveren.ads.redexgen.core;

// The controls of a second player beside an ad's video: paused or suspended, played again, and the
// position it was paused at (PlayerControllerPauseHandler).
public final class PlayerController {
    public boolean paused;
    public boolean suspended;
    public int position;

    public final void pause() {
        this.paused = true;
    }

    public final void play() {
        this.paused = false;
        this.suspended = false;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final boolean isSuspended() {
        return this.suspended;
    }

    // A short pause (under two seconds) suspends the player until it is played again.
    public final void updatePosition(int time, boolean ended, boolean shortPause) {
        this.position = time;
        this.suspended = shortPause && !ended;
    }
}
