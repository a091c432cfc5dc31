/*
 * A SignalCollector whose four factory methods each return a new Signal bound to this collector:
 * MobileRxBytesSignal, MobileTxBytesSignal, RxBytesSource or TxBytesSource.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;

public final class TrafficSignalCollector extends SignalCollector {
    public TrafficSignalCollector(Context context, SignalConfig signalConfig) {
        super(context, signalConfig);
    }

    public final Signal createRxPacketSource() {
        return new MobileRxBytesSignal(this);
    }

    public final Signal createTxPacketSource() {
        return new MobileTxBytesSignal(this);
    }

    public final Signal createRxBytesSource() {
        return new RxBytesSource(this);
    }

    public final Signal createTxBytesSource() {
        return new TxBytesSource(this);
    }
}
