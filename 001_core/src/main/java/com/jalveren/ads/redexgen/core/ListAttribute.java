/*
 * A signal attribute of type LIST that holds a list of strings. Its size is the length of the
 * list's string form, it writes to JSON as an array under "list", and two attributes are equal
 * when their lists are equal or both null.
 */
package com.jalveren.ads.redexgen.core;

import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListAttribute extends SignalResult<List<String>> {
    public ListAttribute(long timestamp, @Nullable AttributeOwner attributeOwner, List<String> value) {
        super(timestamp, attributeOwner, value, AttributeType.LIST);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final int getByteSize() {
        // Counts the characters of the list's toString text, not bytes of the items: ["a", "bc"]
        // gives "[a, bc]", 7.
        return getValue().toString().length();
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final JSONObject writeJson(JSONObject json) throws JSONException {
        return json.put("list", new JSONArray(getValue()));
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final boolean isEqualTo(SignalResult<List<String>> signalResult) {
        return getValue() == null ? signalResult.getValue() == null : getValue().equals(signalResult.getValue());
    }
}
