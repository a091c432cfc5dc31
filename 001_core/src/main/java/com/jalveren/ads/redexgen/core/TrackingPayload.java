/*
 * Ad entry holding its type, id, JSON extras and tracking URLs grouped by TrackingType. The
 * constructor reads each tracker object's type and URL, then files the URL under the matching enum
 * constant.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrackingPayload {
    public final JSONObject extras;
    public final String adId;
    public final String adType;
    public final Map<TrackingType, List<String>> trackingUrls = new HashMap<>();

    public TrackingPayload(String adType, String adId, JSONObject extras, @Nullable JSONArray trackers) {
        this.adType = adType;
        this.adId = adId;
        this.extras = extras;
        // Without trackers the map stays empty, so getTrackingUrls returns null for every type.
        // Otherwise every type gets a list, which may be empty.
        if (trackers == null || trackers.length() == 0) {
            return;
        }
        for (TrackingType trackingType : TrackingType.values()) {
            this.trackingUrls.put(trackingType, new LinkedList<>());
        }
        for (int i = 0; i < trackers.length(); i++) {
            // A tracker with a missing field or an unknown type makes getString or valueOf throw.
            // That tracker is skipped and the remaining ones still load.
            try {
                JSONObject tracker = trackers.getJSONObject(i);
                String type = tracker.getString(decodeString(3, 4, 22));
                String url = tracker.getString(decodeString(0, 3, 48));
                // Upper-casing with Locale.US keeps the match independent of the device locale, so
                // a lowercase type name still finds its constant.
                TrackingType trackingType = TrackingType.valueOf(type.toUpperCase(Locale.US));
                if (trackingType != null) {
                    // Empty URLs are dropped.
                    if (!TextUtils.isEmpty(url)) {
                        this.trackingUrls.get(trackingType).add(url);
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    public final String getAdId() {
        return this.adId;
    }

    public final String getAdType() {
        return this.adType;
    }

    public final List<String> getTrackingUrls(TrackingType trackingType) {
        return this.trackingUrls.get(trackingType);
    }

    public final JSONObject getExtras() {
        return this.extras;
    }

    public static void initStringData() {
        stringData = new byte[7];
    }

    static {
        initStringData();
    }

    public static String decodeString(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(stringData, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            // Each byte is XORed with the key and then with 119.
            copyOfRange[index] = (byte) ((copyOfRange[index] ^ key) ^ 119);
        }
        return new String(copyOfRange);
    }

    public static byte[] stringData;
}
