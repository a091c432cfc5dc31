/*
 * A signal attribute of type LONG. It counts as 8 bytes whatever its value, writes to JSON under
 * "long", and two attributes are equal when their Long values are equal or both null.
 */
package com.jalveren.ads.redexgen.core;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class LongAttribute extends SignalResult<Long> {
    public LongAttribute(long timestamp, @Nullable AttributeOwner attributeOwner, Long value) {
        super(timestamp, attributeOwner, value, AttributeType.LONG);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final int getByteSize() {
        // A fixed 8, the size of a Java long, not measured from the value.
        return 8;
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final JSONObject writeJson(JSONObject json) throws JSONException {
        return json.put("long", getValue());
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final boolean isEqualTo(SignalResult<Long> signalResult) {
        return getValue() == null ? signalResult.getValue() == null : getValue().equals(signalResult.getValue());
    }
}
