/*
 * Reports the Bluetooth adapter's scan mode as an integer signal. When the provider yields no
 * adapter it reports an UNAVAILABLE status instead, and both results are built through the
 * provider's own result factories.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

public final class ScanStateProvider implements Signal {
    public final BluetoothSignals provider;

    public ScanStateProvider(BluetoothSignals provider) {
        this.provider = provider;
    }

    @Override
    @SuppressLint("MissingPermission")
    public final SignalResult collect() {
        BluetoothAdapter adapter = BluetoothSignals.getAdapter(this.provider);
        if (adapter == null) {
            return this.provider.statusValue(SignalStatus.UNAVAILABLE);
        }
        return this.provider.intValue(adapter.getScanMode());
    }
}
