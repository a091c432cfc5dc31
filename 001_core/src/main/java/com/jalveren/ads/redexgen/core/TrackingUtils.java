/*
 * Keeps two static registries keyed by entry id: the list of event names tracked for that id, and
 * a parent id. processTrackingData reads a tracking JSON object and, through processEntry, records
 * both for the entry's id and then tries a timing event. The event list comes from the JSON array
 * when there is no parent id; otherwise it is the list already registered for the parent.
 * EventTracker and TrackingRequest later read these maps through containsEntry and lookupValue.
 * The maps are plain HashMaps with no synchronization.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingUtils {

    public static byte[] encodedBytes;
    /**
     * Holds only non-empty lists, since storeList skips empty ones.
     */
    public static final Map<String, List<String>> listsById = new HashMap<>();
    /**
     * Holds only entries whose id and parent id are both non-empty.
     */
    public static final Map<String, String> valuesById = new HashMap<>();

    @Nullable
    public static String lookupValue(String entryId) {
        return valuesById.get(entryId);
    }

    // Stops at the first bad element and returns what was read so far.
    public static List<String> parseStringList(AdContext context, JSONArray array) {
        List<String> result = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                String str = array.getString(i);
                result.add(str);
            }
        } catch (JSONException e) {
            context.getErrorReporter().logReport(decodeString(39, 17, 96), ErrorCodes.PARSE_ERROR, new AdException(e));
        }
        return result;
    }

    public static void attachTracker(View view, EventTracker tracker, PlayerEvent trigger) {
        // Each call adds another listener, so attaching a tracker twice tracks twice per attach.
        view.addOnAttachStateChangeListener(new AttachTrackingListener(tracker, trigger));
    }

    public static void sendTimingEvent(AdContext context, String tag, long startTime) {
        EventLogger logger = context.getEventLogger();
        EventTracker tracker = new EventTracker(tag, logger);
        Map<String, String> params = new HashMap<>();
        String start = Clock.formatTimestamp(startTime);
        params.put(decodeString(0, 15, 83), start);
        String end = Clock.formatElapsed(startTime);
        params.put(decodeString(21, 12, 104), end);
        // The tracker logs this only if the entry's registered list contains the TIMING event's
        // name; otherwise nothing is sent.
        tracker.track(PlayerEvent.TIMING, params);
    }

    public static void processTrackingData(AdContext context, JSONObject tracking, long startTime, @Nullable String parentId) {
        JSONObject section = tracking.optJSONObject(decodeString(35, 4, 46));
        // Without this section there is no entry id, so nothing is stored.
        if (section == null) {
            return;
        }
        JSONArray arr = tracking.optJSONArray(decodeString(15, 6, 33));
        // With no parent id, the entry gets the names from the JSON array; if the array is
        // missing, nothing happens.
        if (TextUtils.isEmpty(parentId)) {
            if (arr != null) {
                processEntry(context, section, parseStringList(context, arr), startTime, null);
                return;
            }
            return;
        }
        // A parent with no registered list ends processing here.
        if (TextUtils.isEmpty(parentId) || !listsById.containsKey(parentId)) {
            return;
        }
        // The child is given the parent's list object itself, not a copy.
        processEntry(context, section, listsById.get(parentId), startTime, parentId);
    }

    public static void processEntry(AdContext context, JSONObject section, List<String> entry, long startTime, @Nullable String parentId) {
        String idKey = decodeString(33, 2, 14);
        if (section.has(idKey)) {
            String entryId = section.optString(idKey);
            // storeValue ignores a null parent, so top-level entries get no parent id.
            storeValue(entryId, parentId);
            // Storing the list before the timing event lets that event pass the containsEntry
            // check.
            storeList(entryId, entry);
            sendTimingEvent(context, entryId, startTime);
        }
    }

    public static void storeValue(@Nullable String entryId, @Nullable String parentId) {
        if (TextUtils.isEmpty(entryId) || TextUtils.isEmpty(parentId)) {
            return;
        }
        // A later entry with the same id overwrites the earlier parent.
        valuesById.put(entryId, parentId);
    }

    public static void storeList(String entryId, List<String> entry) {
        if (TextUtils.isEmpty(entryId) || entry.isEmpty()) {
            return;
        }
        // A repeated id replaces its earlier list.
        listsById.put(entryId, entry);
    }

    public static boolean matchesTrigger(String entryId, PlayerEvent event) {
        return containsEntry(entryId, event.getName());
    }

    public static boolean containsEntry(String entryId, String value) {
        // Unknown ids match nothing.
        if (listsById.containsKey(entryId)) {
            return listsById.get(entryId).contains(value);
        }
        return false;
    }

    public static String decodeString(final int start, final int len, final int key) {
        byte[] bytes = Arrays.copyOfRange(encodedBytes, start, start + len);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with key and 0x37, so applying the step twice restores the input.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x37);
        }
        return new String(bytes);
    }

    public static void initEncodedBytes() {
        // The 56-byte table covers every range read above, the highest being 39 to 56.
        encodedBytes = new byte[56];
    }

    static {
        initEncodedBytes();
    }
}
