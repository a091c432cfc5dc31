/*
 * Performs one scheduled send through the owner's listener, using the SignalState captured at
 * construction. It then reposts the owner's runnable on its BoundedWorkerPool after the interval
 * from the owner's current config. Repetition depends on that repost, so a throwable before it
 * stops the chain for that run.
 */
package com.jalveren.ads.redexgen.core;

import java.util.concurrent.TimeUnit;

public final class SignalSendTask implements Runnable {
    public final AdLifecycleController owner;
    public SignalState config;
    public SignalSendTask(final AdLifecycleController owner, final SignalState config) {
        super();
        this.owner = owner;
        this.config = config;
    }
    
    // sends once, then schedules the next run after the configured interval
    @Override
    public final void run() {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            AdLifecycleController.getListener(this.owner).sendScheduled(SignalKind.SCHEDULED, this.config, null);
            final BoundedWorkerPool handler = AdLifecycleController.getHandler(this.owner);
            final Runnable runnable = AdLifecycleController.getRunnable(this.owner);
            final TimeUnit seconds = TimeUnit.SECONDS;
            final AdLifecycleController owner = this.owner;
            // The interval is converted from seconds; for example, 30 becomes a 30000 ms delay.
            // The reposted runnable is whatever getRunnable returns for the owner, not necessarily
            // this instance.
            handler.postDelayed(runnable, seconds.toMillis(AdLifecycleController.getConfig(owner).getSignalIntervalSeconds()));
        }
        catch (Throwable t) {
            CrashReporter.report(t, this);
        }
    }
}
