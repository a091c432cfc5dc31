/*
 * Wraps one nullable string so it can be compared, sized and written through the HashableItem
 * methods; a null value has size 0 and equals only another null.
 */
package com.jalveren.ads.redexgen.core;

import org.json.JSONException;
import org.json.JSONObject;

import javax.annotation.Nullable;

/**
 * The value of one system property.
 */
public final class SignalValue implements HashableItem {
    @Nullable
    public final String value;

    public SignalValue(@Nullable String value) {
        this.value = value;
    }

    /**
     * The item must be a SignalValue, or the cast throws ClassCastException.
     */
    @Override
    public final boolean isSameAs(Object item) {
        String other = ((SignalValue) item).value;
        return this.value == null ? other == null : this.value.equals(other);
    }

    @Override
    public final int serializedSize() {
        return this.value == null ? 0 : this.value.length();
    }

    @Override
    public final JSONObject addToJson(Object key, JSONObject json) throws JSONException {
        return json.put((String) key, this.value);
    }
}
