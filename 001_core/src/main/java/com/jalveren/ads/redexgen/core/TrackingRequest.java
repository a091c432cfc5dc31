/*
 * Immutable record of one tracking request, with every value fixed at construction. The
 * constructor merges the caller's params with extra entries: a realtime flag when the realtime
 * argument is set, the parent id registered in TrackingUtils when the request is realtime or
 * NESTED, and the context config's params as JSON when the Callback type is REALTIME. The merged
 * map then drops null values. Keys for the added entries come from decodeString over the static
 * encodedBytes table.
 */
package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class TrackingRequest {
    public static byte[] encodedBytes;
    public final AdPlatform category;
    public final Callback type;
    public final String label;
    public final Map<String, String> params;
    public final String trackingId;
    public final double timestamp;
    public final double weight;

    public TrackingRequest(
        AdContext context,
        String trackingId,
        double weight,
        String label,
        Map<String, String> params,
        Callback type,
        AdPlatform category,
        boolean realtime) {
        this.trackingId = trackingId;
        // Seconds since the epoch, keeping millisecond precision; for example, 1500 ms gives 1.5.
        timestamp = System.currentTimeMillis() / 1000.0;
        this.weight = weight;
        this.label = label;
        this.type = type;
        this.category = category;
        final Map<String, String> allParams = new HashMap<>();
        // Null or empty params leave the map empty at this point.
        if (params != null && !params.isEmpty()) {
            allParams.putAll(params);
        }
        if (realtime) {
            // The stored value is always "true", since this branch runs only when realtime is set.
            allParams.put(decodeString(27, 24, 30), String.valueOf(realtime));
        }
        String parentId = TrackingUtils.lookupValue(trackingId);
        // Needs a non-empty parent id and either the realtime argument or the NESTED category.
        if (!TextUtils.isEmpty(parentId) && (realtime || category == AdPlatform.NESTED)) {
            allParams.put(decodeString(0, 21, 124), parentId);
        }
        // This tests the type field, not the realtime argument, so one can be set without the
        // other.
        if (isRealtime()) {
            String serializedParams = JsonUtils.mapToJsonString(context.getConfig().getParams());
            allParams.put(decodeString(21, 6, 114), serializedParams);
        }
        // The stored map is a fresh copy, so later changes to the caller's map do not reach this
        // request.
        this.params = copyParams(allParams);
    }

    // Copies the map, leaving out entries whose value is null.
    public static Map<String, String> copyParams(Map<String, String> allParams) {
        Map<String, String> resultMap = new HashMap<>();
        for (Map.Entry<String, String> entry : allParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value != null) {
                resultMap.put(key, value);
            }
        }
        return resultMap;
    }

    public final double getWeight() {
        return weight;
    }

    public final double getTimestamp() {
        return timestamp;
    }

    public final Callback getType() {
        return type;
    }

    public final AdPlatform getCategory() {
        return category;
    }

    public final String getLabel() {
        return label;
    }

    public final String getTrackingId() {
        return trackingId;
    }

    public final Map<String, String> getParams() {
        return params;
    }

    public final boolean hasTrackingId() {
        // True for a non-null, non-empty id.
        return !TextUtils.isEmpty(trackingId);
    }

    public final boolean isRealtime() {
        return type == Callback.REALTIME;
    }

    public static String decodeString(final int start, final int len, final int key) {
        byte[] bytes = Arrays.copyOfRange(encodedBytes, start, start + len);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is lowered by key plus 91, wrapping in byte arithmetic.
            bytes[i] = (byte) (bytes[i] - key - 91);
        }
        return new String(bytes);
    }

    public static void initEncodedBytes() {
        // The 51-byte table covers the ranges read above: 0 to 21, 21 to 27 and 27 to 51.
        encodedBytes = new byte[51];
    }

    static {
        initEncodedBytes();
    }
}
