/*
 * Reports the build serial number as a string value and picks its source by API level inside a
 * small state machine. States 3 and 4 each set serial and lead to state 5, which is the single
 * return.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * Build serial number.
 */

public final class SerialSignal implements Signal {
    public final BuildValueCollector collector;

    public SerialSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        String serial = null;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    // From API 26 (Oreo), the Build.SERIAL field is deprecated and
                    // Build.getSerial() is the accessor, so the field is read only on older
                    // levels.
                    if (android.os.Build.VERSION.SDK_INT < 26) {
                        state = 3;
                        break;
                    } else {
                        state = 4;
                        break;
                    }
                case 3:
                    serial = Build.SERIAL;
                    state = 5;
                    break;
                case 4:
                    serial = Build.getSerial();
                    state = 5;
                    break;
                case 5:
                    return this.collector.stringValue(serial);
            }
        }
    }
}
