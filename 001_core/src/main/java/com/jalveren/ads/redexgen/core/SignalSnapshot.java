/*
 * Wraps a HashMap of hashable items as a signal result. Sizing, JSON output and comparison all
 * walk the entries, relying on each item's own serializedSize, addToJson and isSameAs.
 */
package com.jalveren.ads.redexgen.core;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A map of items collected together (certificates, files, addresses, properties, volumes).
 */
public final class SignalSnapshot<K, V extends HashableItem> extends SignalResult<HashMap<K, V>> {
    public SignalSnapshot(long timestamp, @Nullable AttributeOwner attributeOwner, HashMap<K, V> items, AttributeType type) {
        super(timestamp, attributeOwner, items, type);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final int getByteSize() {
        int size = 0;
        for (Map.Entry<K, V> entry : getValue().entrySet()) {
            // Keys count by the length of their string form, e.g. key 12 with an item of size 30
            // adds 2 + 30 = 32.
            size += String.valueOf(entry.getKey()).length() + entry.getValue().serializedSize();
        }
        return size;
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final JSONObject writeJson(JSONObject json) throws JSONException {
        JSONObject items = new JSONObject();
        for (Map.Entry<K, V> entry : getValue().entrySet()) {
            entry.getValue().addToJson(String.valueOf(entry.getKey()), items);
        }
        // Items write themselves into one nested object under the key "map", each keyed by
        // String.valueOf of its map key.
        return json.put("map", items);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final boolean isEqualTo(SignalResult<HashMap<K, V>> signalResult) {
        HashMap<K, V> other = signalResult.getValue();
        // Equal sizes, plus every key here found in the other map with a matching item, mean the
        // other map has no extra keys; timestamp and owner play no part.
        if (other.size() != getValue().size()) {
            return false;
        }
        for (Map.Entry<K, V> entry : getValue().entrySet()) {
            V otherItem = other.get(entry.getKey());
            if (otherItem == null || !entry.getValue().isSameAs(otherItem)) {
                return false;
            }
        }
        return true;
    }
}
