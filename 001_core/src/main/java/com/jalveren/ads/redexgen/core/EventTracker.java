/*
 * Reports player events for one event id, but only those that TrackingUtils has registered for
 * that id. A matching event goes to the EventLogger's logViewable, with the event's name added to
 * the params under a key that decodeString rebuilds. That key comes from the static encodedBytes
 * table, which the static initializer sets up before any instance can be used.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class EventTracker {
    public static byte[] encodedBytes;
    public final String eventId;
    public final EventLogger logger;

    public EventTracker(String eventId, EventLogger logger) {
        this.eventId = eventId;
        this.logger = logger;
    }

    public final void track(PlayerEvent event, @Nullable Map<String, String> params) {
        String trackingId = event.getName();
        trackWithId(trackingId, params);
    }

    // Logs only when the event is registered for this tracker's id.
    public final void trackWithId(String trackingId, @Nullable Map<String, String> params) {
        if (TrackingUtils.containsEntry(eventId, trackingId)) {
            if (params == null) {
                // A null map is replaced so the key can be added; a map passed in by the caller is
                // changed in place.
                params = new HashMap<>();
            }
            // Reads bytes 0 to 6, which is the whole 7-byte table.
            String key = decodeString(0, 7, 57);
            params.put(key, trackingId);
            logger.logViewable(eventId, params);
        }
    }

    public static String decodeString(final int start, final int len, final int key) {
        // copyOfRange pads with zero bytes if start + len runs past the table's end.
        byte[] bytes = Arrays.copyOfRange(encodedBytes, start, start + len);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is lowered by key plus 94, wrapping in byte arithmetic.
            bytes[i] = (byte) (bytes[i] - key - 94);
        }
        return new String(bytes);
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[7];
    }

    static {
        initEncodedBytes();
    }
}
