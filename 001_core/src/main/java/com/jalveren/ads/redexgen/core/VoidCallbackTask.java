/*
 * Runnable that invokes a VoidCallback once per run. It does nothing when CrashReporter marks this
 * task disabled, and it reports any throwable to CrashReporter instead of rethrowing it.
 */
package com.jalveren.ads.redexgen.core;

public final class VoidCallbackTask implements Runnable {
    public final VoidCallback callback;

    public VoidCallbackTask(VoidCallback voidCallback) {
        this.callback = voidCallback;
    }

    @Override
    public final void run() {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            this.callback.onCallback();
        } catch (Throwable th) {
            CrashReporter.report(th, this);
        }
    }
}
