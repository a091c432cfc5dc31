/*
 * Task that, when run, has EngagementTracker prepare the impression target's owner and then
 * dispatch on it with both flags true.
 */
package com.jalveren.ads.redexgen.core;

public final class ActionTouchDispatcher extends AdTask {
    public final ImpressionTarget target;

    public ActionTouchDispatcher(ImpressionTarget impressionTarget) {
        this.target = impressionTarget;
    }

    @Override
    public final void run() {
        EngagementTracker.prepare(this.target.owner);
        EngagementTracker.dispatch(this.target.owner, true, true);
    }
}
