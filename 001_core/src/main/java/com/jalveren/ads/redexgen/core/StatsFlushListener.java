package com.jalveren.ads.redexgen.core;

public final class StatsFlushListener implements ChangeListener {

    public final RemoteConfigChecker mapStatsFlusher;
    public StatsFlushListener(RemoteConfigChecker remoteConfigChecker)
    {
        this.mapStatsFlusher = remoteConfigChecker;
    }

    @Override
    public final void onChanged() {
        RemoteConfigChecker.checkAndNotifyStatic(this.mapStatsFlusher);
    }

}
