/*
 * Converts between org.json types and Java types. It turns a map into a JSON string, looks up
 * optional strings while treating one decoded sentinel value as absent, and filters an array into
 * a list of non-empty strings. The sentinel is decoded from the four-byte encodedData array that
 * the static initializer fills.
 */
package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * A null map yields "{}". An entry whose put throws is printed and skipped, so the other
     * entries are still written.
     */
    public static String mapToJsonString(final Map<String, String> map) {
        final JSONObject jsonObject = new JSONObject();
        if (map != null) {
            for (final Map.Entry<String, String> entry : map.entrySet()) {
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return jsonObject.toString();
    }

    public static String getOptionalString(final JSONObject object, final String key) {
        // Missing keys and the sentinel both come back as null.
        return getOptionalStringWithDefault(object, key, null);
    }

    public static String getOptionalStringWithDefault(final JSONObject object, final String key,
                                                      final String defaultValue) {
        // optString returns defaultValue only when the key is missing. A stored value equal to the
        // decoded sentinel is then turned into null below.
        final String val = object.optString(key, defaultValue);
        if (decodeString(0, 4, 36).equals(val)) {
            return null;
        } else {
            return val;
        }
    }

    /**
     * A null array gives a new empty list. Elements whose optString is empty are dropped, so ["a",
     * "", 3] becomes ["a", "3"].
     */
    public static List<String> jsonArrayToNonEmptyList(final JSONArray array) {
        if (null == array) {
            return new ArrayList<>();
        }

        final List<String> forcedList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            final String item = array.optString(i);
            if (!TextUtils.isEmpty(item)) {
                forcedList.add(item);
            }
        }

        return forcedList;
    }

    public static String decodeString(int start, int length, int key) {
        byte[] newArray = Arrays.copyOfRange(encodedData, start, start + length);
        for (int i = 0; i < newArray.length; i++) {
            // Subtracts key + 61 from each copied byte, wrapping within the signed byte range.
            newArray[i] -= (key + 61);
        }
        return new String(newArray);
    }

    public static byte[] encodedData;

    public static void initEncodedData() {
        JsonUtils.encodedData = new byte[] { -49, -42, -51, -51 };
    }

    static {
        JsonUtils.initEncodedData();
    }
}
