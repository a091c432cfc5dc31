/*
 * Ties a value to its capture time, an optional owner and an attribute type. Subclasses supply the
 * size estimate, the JSON form and the comparison with another result of the same value type.
 */
package com.jalveren.ads.redexgen.core;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A timestamped value or status of one signal, which writes itself into a JSON object.
 */
public abstract class SignalResult<T> extends ResultHolder<T> {
    public final long timestamp;
    @Nullable
    public final AttributeOwner owner;
    public final T value;
    public final AttributeType type;

    public SignalResult(long timestamp, @Nullable AttributeOwner owner, T value, AttributeType type) {
        this.timestamp = timestamp;
        this.owner = owner;
        this.value = value;
        this.type = type;
    }

    public final T getValue() {
        return this.value;
    }

    public final AttributeType getType() {
        return this.type;
    }

    public abstract int getByteSize();

    public abstract JSONObject writeJson(JSONObject json) throws JSONException;

    /**
     * Implementations decide what counts as equal; SignalSnapshot compares entries only.
     */
    public abstract boolean isEqualTo(SignalResult<T> signalResult);
}
