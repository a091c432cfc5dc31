/*
 * Passes each change notification to RemoteConfigChecker.checkAndNotifyStatic for the checker it
 * holds.
 */
package com.jalveren.ads.redexgen.core;

public final class StatsFlushListener implements ChangeListener {

    public final RemoteConfigChecker checker;
    public StatsFlushListener(RemoteConfigChecker checker)
    {
        this.checker = checker;
    }

    @Override
    public final void onChanged() {
        RemoteConfigChecker.checkAndNotifyStatic(this.checker);
    }

}
