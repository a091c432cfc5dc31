/*
 * Handler built on BaseTouchHandler with the given ratio, duration, interval and repeat settings;
 * each onStateChanged forwards to InstreamRenderer.onViewabilityChanged, ignoring both flags and
 * the motion info.
 */
package com.jalveren.ads.redexgen.core;

public final class PlayerControlListener extends BaseTouchHandler {
    public final InstreamRenderer player;

    public PlayerControlListener(InstreamRenderer player, double minVisibleRatio, double minDuration, double checkInterval, boolean repeat) {
        super(minVisibleRatio, minDuration, checkInterval, repeat);
        this.player = player;
    }

    @Override
    public final void onStateChanged(boolean wasViewable, boolean viewable, MotionEventInfo motionEventInfo) {
        InstreamRenderer.onViewabilityChanged(this.player);
    }
}
