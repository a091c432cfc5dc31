package com.jalveren.ads.redexgen.core;

public final class ActionTouchDispatcher extends AdTask {
    public final ImpressionTarget target;

    public ActionTouchDispatcher(ImpressionTarget impressionTarget) {
        this.target = impressionTarget;
    }

    @Override
    public final void run() {
        TrackingUtils2.prepare(this.target.owner);
        TrackingUtils2.dispatch(this.target.owner, true, true);
    }
}
