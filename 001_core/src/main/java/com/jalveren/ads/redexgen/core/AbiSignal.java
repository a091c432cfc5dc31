/*
 * Reports the device's supported ABI list through the shared BuildValueCollector, and falls back
 * to a status result when the list can't be read. collect() runs a small state machine. The API
 * level check picks UNSUPPORTED, and then a null check on Build.SUPPORTED_ABIS picks either
 * MISSING or a list value.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

import java.util.Arrays;

/**
 * List of ABIs supported by this device.
 */

public final class AbiSignal implements Signal {
    public final BuildValueCollector collector;

    public AbiSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        // Each case sets the next state and breaks back into the loop. Only states 3 and 7 return,
        // so the loop ends after at most four passes (2, 4, 5 or 6, then 7).
        int state = 2;
        SignalResult value = null;
        String[] supportedAbis = null;

        while (true) {
            switch (state) {
                case 2:
                    // Build.SUPPORTED_ABIS was added in API 21 (Lollipop), so earlier devices get
                    // UNSUPPORTED without the field being read.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        state = 3;
                        break;
                    }
                    else {
                        state = 4;
                        break;
                    }
                case 3:
                    return this.collector.statusValue(
                            SignalStatus.UNSUPPORTED
                    );
                case 4:
                    supportedAbis = Build.SUPPORTED_ABIS;
                    // Arrays.asList would throw on a null array, so a null field is reported as
                    // MISSING rather than as a list.
                    if (supportedAbis != null) {
                        state = 5;
                        break;
                    }
                    else {
                        state = 6;
                        break;
                    }
                case 5:
                    value = this.collector.listValue(
                            Arrays.asList(supportedAbis)
                    );
                    state = 7;
                    break;
                case 6:
                    value = this.collector.statusValue(
                            SignalStatus.MISSING
                    );
                    state = 7;
                    break;
                case 7:
                    return value;
            }
        }
    }
}
