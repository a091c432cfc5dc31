/*
 * Task that starts playback on the listener's host view when run, unless that view is stopped or
 * not yet prepared.
 */
package com.jalveren.ads.redexgen.core;

public final class PlaybackTrigger extends AdTask {
    public final AnimatorEndDelayListener listener;

    public PlaybackTrigger(AnimatorEndDelayListener listener) {
        this.listener = listener;
    }

    @Override // com.jalveren.ads.redexgen.core.AdTask
    public final void run() {
        // Both checks must pass, so running the task early or after a stop does nothing.
        if (ViewHelper.isStopped(this.listener.host.view) || !ViewHelper.isPrepared(this.listener.host.view)) {
            return;
        }
        ViewHelper.play(this.listener.host.view);
    }
}
