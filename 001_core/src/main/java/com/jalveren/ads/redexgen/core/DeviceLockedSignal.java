/*
 * Reports whether the device is locked, as a boolean from the collector's KeyguardManager. When
 * the platform or the manager can't answer, it reports a status instead.
 */
package com.jalveren.ads.redexgen.core;

import android.app.KeyguardManager;
import android.os.Build;

public final class DeviceLockedSignal implements Signal {
    public final KeyguardSignalCollector keyguardCollector;

    public DeviceLockedSignal(KeyguardSignalCollector keyguardCollector) {
        this.keyguardCollector = keyguardCollector;
    }

    @Override // com.jalveren.ads.redexgen.core.Signal
    public final SignalResult collect() {
        // KeyguardManager.isDeviceLocked exists only from API 22, so older releases get
        // UNSUPPORTED before any call to it.
        if (Build.VERSION.SDK_INT < 22) {
            return this.keyguardCollector.statusValue(SignalStatus.UNSUPPORTED);
        }

        KeyguardManager manager = KeyguardSignalCollector.getKeyguardManager(this.keyguardCollector);
        // The manager is null when the system service lookup in the collector's constructor
        // returned nothing. Reporting UNAVAILABLE here keeps the call below from throwing a
        // NullPointerException.
        if (manager == null) {
            return this.keyguardCollector.statusValue(SignalStatus.UNAVAILABLE);
        }
        return this.keyguardCollector.booleanValue(
                KeyguardSignalCollector.getKeyguardManager(
                        this.keyguardCollector
                ).isDeviceLocked()
        );
    }
}
