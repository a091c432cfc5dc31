/*
 * Each result type is built from one value and stamped with SystemClock.elapsedRealtime at the
 * moment of the call. These timestamps measure time since boot, keep counting through deep sleep
 * and ignore wall-clock changes. Every result from one collector shares the single AttributeOwner
 * made in the constructor.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;

/**
 * Base of the collectors: each creates its signals, and they build their results through the
 * factories here, stamped with elapsed realtime and this collector's name.
 */
public abstract class SignalCollector {
    public final AttributeOwner owner;

    public SignalCollector(Context context, SignalConfig config) {
        // getClass() resolves to the concrete subclass, e.g. SensorProvider, so results carry that
        // collector's name; the context and config are not kept here.
        this.owner = new AttributeOwner(getClass().getSimpleName());
    }

    public final AttributeOwner getCollectorName() {
        return this.owner;
    }

    public final SignalResult statusValue(SignalStatus status) {
        return new StatusAttribute(SystemClock.elapsedRealtime(), this.owner, status);
    }

    public final SignalResult stringValue(String value) {
        return new StringAttribute(SystemClock.elapsedRealtime(), this.owner, value);
    }

    public final SignalResult intValue(int value) {
        return new IntegerAttribute(SystemClock.elapsedRealtime(), this.owner, value);
    }

    public final SignalResult longValue(long value) {
        return new LongAttribute(SystemClock.elapsedRealtime(), this.owner, value);
    }

    public final SignalResult booleanValue(boolean value) {
        return new BooleanAttribute(SystemClock.elapsedRealtime(), this.owner, value);
    }

    public final SignalResult floatValue(float value) {
        return new FloatAttribute(SystemClock.elapsedRealtime(), this.owner, value);
    }

    public final SignalResult listValue(List<String> value) {
        return new ListAttribute(SystemClock.elapsedRealtime(), this.owner, value);
    }

    /**
     * Payload items are wrapped in a PayloadList and carried as one object result rather than as a
     * list of strings.
     */
    public final SignalResult objectListValue(List<? extends Payload> value) {
        return new ObjectAttribute(SystemClock.elapsedRealtime(), this.owner, new PayloadList(value));
    }
}
