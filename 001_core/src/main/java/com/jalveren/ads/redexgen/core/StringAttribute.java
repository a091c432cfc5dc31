/*
 * A SignalResult holding a string, tagged AttributeType.STRING. Its size is the string's character
 * count: null gives 0 and "abc" gives 3. It writes the string under "string", and org.json drops
 * that key when the string is null. Two results are equal when their strings are equal or both
 * null.
 */
package com.jalveren.ads.redexgen.core;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringAttribute extends SignalResult<String> {
    public StringAttribute(long timestamp, @Nullable AttributeOwner attributeOwner, String value) {
        super(timestamp, attributeOwner, value, AttributeType.STRING);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final int getByteSize() {
        return getValue() == null ? 0 : getValue().length();
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final JSONObject writeJson(JSONObject json) throws JSONException {
        return json.put("string", getValue());
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final boolean isEqualTo(SignalResult<String> signalResult) {
        return getValue() == null ? signalResult.getValue() == null : getValue().equals(signalResult.getValue());
    }
}
