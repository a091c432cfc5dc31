/*
 * Signal result holding a map from string keys to integers, under AttributeType.MAP. Its size
 * estimate charges four bytes per entry plus each key's encoded length. JSON output nests every
 * entry inside one object stored under a single decoded key. Equality requires the same key set
 * with equal values.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapAttribute extends SignalResult<HashMap<String, Integer>> {
    public static byte[] stringBytes;

    static {
        initStringBytes();
    }

    public MapAttribute(long timestamp, @Nullable AttributeOwner attributeOwner, HashMap<String, Integer> hashMap) {
        super(timestamp, attributeOwner, hashMap, AttributeType.MAP);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final int getByteSize() {
        Set<String> keySet = getValue().keySet();
        int keyBytes = 0;
        for (String key : keySet) {
            // Key length is measured in the platform default charset's bytes, not in characters.
            keyBytes += key.getBytes().length;
        }
        // For keys "a" and "bc", this gives 2 * 4 + 1 + 2 = 11.
        return getValue().size() * 4 + keyBytes;
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final JSONObject writeJson(JSONObject json) throws JSONException {
        HashMap<String, Integer> hashMap = getValue();
        Set<String> keySet = hashMap.keySet();
        // Entries are copied into a fresh object, so the whole map sits under one key of the outer
        // JSON.
        JSONObject entries = new JSONObject();
        for (String key : keySet) {
            entries.put(key, hashMap.get(key));
        }
        // The outer key is decoded from the one stored byte with key 96.
        return json.put(decodeString(0, 1, 96), entries);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    @SuppressLint("Nullable Dereference")
    public final boolean isEqualTo(SignalResult<HashMap<String, Integer>> signalResult) {
        // Two null maps count as equal; a null map and a non-null map never do.
        if (getValue() == null || signalResult.getValue() == null) {
            return getValue() == null && signalResult.getValue() == null;
        }
        // Checking size first lets the loop run one way only. Equal sizes plus every key here
        // being present there imply the key sets match.
        if (getValue().size() != signalResult.getValue().size()) {
            return false;
        }
        HashMap<String, Integer> otherMap = signalResult.getValue();
        HashMap<String, Integer> thisMap = getValue();
        // The maps are the same size, so this map's keys, each found in the other with an equal value,
        // make them equal
        for (String thisKey : thisMap.keySet()) {
            if (!otherMap.containsKey(thisKey)) {
                return false;
            }
            // Values are compared with Integer.equals, so equal numbers match even when they are
            // distinct boxed objects.
            if (!otherMap.get(thisKey).equals(thisMap.get(thisKey))) {
                return false;
            }
        }
        return true;
    }

    // Decodes an obfuscated string stored in stringBytes.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Subtracts the key plus 79 from each byte, with wraparound in byte range.
            bytes[i] = (byte) (bytes[i] - key - 79);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{37};
    }
}
