/*
 * A thread that starts itself when constructed and calls PeriodicReporter.reportIfStarted after
 * each sleep of intervalMillis.
 */
package com.jalveren.ads.redexgen.core;

public final class PeriodicThread extends Thread {
    public final long intervalMillis;

    public PeriodicThread(long interval) {
        this.intervalMillis = interval;
        start();
    }

    @Override
    public final void run() {
        if (!CrashReporter.isDisabled(this)) {
            try {
                while (true) {
                    try {
                        // Interruptions are swallowed, so an interrupt only shortens the current
                        // wait and the loop goes on. The loop ends only when a Throwable escapes,
                        // which goes to CrashReporter.report.
                        Thread.sleep(this.intervalMillis);
                    } catch (InterruptedException e) {
                    }
                    PeriodicReporter.reportIfStarted();
                }
            } catch (Throwable th) {
                CrashReporter.report(th, this);
            }
        }
    }
}
