/*
 * Opens a ConditionVariable so threads blocked on it continue. The field has no setter here and
 * must be assigned before run; a null field makes the exception go to CrashReporter.
 */
package com.jalveren.ads.redexgen.core;

import android.os.ConditionVariable;

public final class OpenConditionTask implements Runnable {
    public ConditionVariable conditionVariable;

    @Override // java.lang.Runnable
    public final void run() {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            this.conditionVariable.open();
        } catch (Throwable th) {
            CrashReporter.report(th, this);
        }
    }
}
