package com.jalveren.ads.redexgen.core;

public final class PlayerControlListener extends BaseTouchHandler {
    public final InstreamRenderer player;

    public PlayerControlListener(InstreamRenderer player2, double d, double d2, double d3, boolean z) {
        super(d, d2, d3, z);
        this.player = player2;
    }

    @Override
    public final void onStateChanged(boolean clicked, boolean z2, MotionEventInfo motionEventInfo) {
        InstreamRenderer.onViewabilityChanged(this.player);
    }
}
