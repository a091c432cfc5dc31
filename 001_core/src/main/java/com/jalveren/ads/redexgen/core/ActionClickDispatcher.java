/*
 * Task that, when run, has EngagementTracker prepare the click target's owner and then dispatch on
 * it with both flags true.
 */
package com.jalveren.ads.redexgen.core;

public final class ActionClickDispatcher extends AdTask {
    public final ClickTarget target;

    public ActionClickDispatcher(ClickTarget clickTarget) {
        this.target = clickTarget;
    }

    @Override
    public final void run() {
        EngagementTracker.prepare(this.target.owner);
        EngagementTracker.dispatch(this.target.owner, true, true);
    }
}
