/*
 * Collects the paired Bluetooth devices from the adapter held by a BluetoothSignals instance.
 * collect() returns UNAVAILABLE when that adapter is null. Otherwise it wraps each bonded
 * BluetoothDevice in a BluetoothDeviceInfo and returns them as an object list in the set's
 * iteration order.
 */
package com.jalveren.ads.redexgen.core;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BondedDevicesProvider implements Signal {
    public final BluetoothSignals provider;

    public BondedDevicesProvider(BluetoothSignals provider) {
        this.provider = provider;
    }

    @Override
    public final SignalResult collect() throws Exception {
        int state = 2;
        Iterator<BluetoothDevice> bondedDevicesIterator = null;
        List<BluetoothDeviceInfo> bondedDeviceInfoList = null;
        while (true) {
            switch (state) {
                case 2:
                    if (BluetoothSignals.getAdapter(this.provider) == null) {
                        state = 3;
                        break;
                    } else {
                        state = 4;
                        break;
                    }
                case 3:
                    return this.provider.statusValue(SignalStatus.UNAVAILABLE);
                case 4:
                    // getBondedDevices() runs only after the null check has passed, and an empty
                    // set yields an empty list rather than a status result.
                    Set<BluetoothDevice> bondedDevices =
                            BluetoothSignals.getAdapter(this.provider).getBondedDevices();
                    bondedDevicesIterator = bondedDevices.iterator();
                    bondedDeviceInfoList = new ArrayList<>();
                    state = 5;
                    break;
                case 5:
                    if (bondedDevicesIterator.hasNext()) {
                        state = 6;
                        break;
                    } else {
                        state = 7;
                        break;
                    }
                case 6:
                    BluetoothDevice device = bondedDevicesIterator.next();
                    // The BluetoothDeviceInfo constructor reads every field right away, so the
                    // list holds snapshots, not live devices.
                    BluetoothDeviceInfo deviceInfo = new BluetoothDeviceInfo(device);
                    bondedDeviceInfoList.add(deviceInfo);
                    state = 5;
                    break;
                case 7:
                    // The raw List cast drops the element type before the list is handed to
                    // objectListValue.
                    return this.provider.objectListValue((List) bondedDeviceInfoList);
            }
        }
    }
}
