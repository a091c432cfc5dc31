/*
 * Keeps a set of ad ids and a JSON object of per-key cache entries. Ids come in through addId,
 * recordAccess or loadIds, and persistIds writes the set as a JSON array string into an atomic
 * reference that getSerializedIds reads. Entries come from loadEntries, which replaces the whole
 * object and parses each string value, or from setConfig for nested objects; both build entries
 * through loadEntry. Field keys are decoded from a byte table that the static initializer
 * allocates before any instance field uses it.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdIdStore {

    public static byte[] encodedStrings;
    /**
     * Starts with the same decoded default that getSerializedIds returns for null, so readers get
     * a string before persistIds first runs.
     */
    public AtomicReference<String> serializedIds = new AtomicReference<>(decodeString(6, 2, 9));
    public JSONObject entries = new JSONObject();
    public final HashSet<String> adIds = new HashSet<>();

    static {
        initEncodedStrings();
    }

    public final String getSerializedIds() {
        String serialized = serializedIds.get();
        serialized = serialized == null ? decodeString(6, 2, 9) : serialized;
        return serialized;
    }

    public final JSONObject getEntries() {
        return entries;
    }

    /**
     * Synchronized like the set mutators so the set cannot change while it is copied; array order
     * follows HashSet iteration, not insertion.
     */
    public final synchronized void persistIds() {
        JSONArray idArray = new JSONArray();
        for (final String adId : adIds) {
            idArray.put(adId);
        }
        serializedIds.set(idArray.toString());
    }

    // Takes each ad unit's entry that the config holds.
    public final void setConfig(JSONObject config) throws JSONException {
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            // Values that are not JSONObject are ignored here, unlike loadEntries, which parses
            // string values.
            Object value = config.get(keys.next());
            if (value instanceof JSONObject) {
                loadEntry((JSONObject) value);
            }
        }
    }

    /**
     * Same effect as addId; adding an id already present changes nothing.
     */
    public final synchronized void recordAccess(String adId) {
        adIds.add(adId);
    }

    public final synchronized void addId(String adId) {
        adIds.add(adId);
    }

    public final synchronized void removeId(String adId) {
        adIds.remove(adId);
    }

    public final synchronized void loadIds(String jsonString) throws JSONException {
        // Null, empty or whitespace-only input leaves the set untouched; otherwise ids are added
        // to the current set, not replacing it.
        if (jsonString == null || jsonString.trim().isEmpty()) {
            return;
        }

        JSONArray idArray = new JSONArray(jsonString);
        final int length = idArray.length();

        for (int i = 0; i < length; i++) {
            String adId = idArray.getString(i);
            adIds.add(adId);
        }
    }

    public final void loadEntries(String jsonString) throws JSONException {
        if (jsonString == null || jsonString.trim().isEmpty()) {
            return;
        }

        // Replaces the whole object, so entries stored by earlier calls are dropped.
        entries = new JSONObject(jsonString);
        Iterator<String> keys = entries.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = entries.get(key);
            if (value instanceof String) {
                // The entry is stored under the key found inside this text, which may differ from
                // the outer key.
                loadEntry(new JSONObject((String) value));
            }
        }
    }

    public final void loadEntry(JSONObject jsonObject) throws JSONException {
        String entryKey = jsonObject.optString(decodeString(8, 12, 20), null);
        // optInt and optLong give 0 when a field is missing.
        int firstTiming = jsonObject.optInt(decodeString(0, 6, 7));
        int secondTiming = jsonObject.optInt(decodeString(20, 11, 92));
        long timingValue = jsonObject.optLong(decodeString(31, 3, 38));

        AdCacheEntry adCacheEntry = new AdCacheEntry(entryKey);
        // Reuse an entry already stored under the same key
        if (!(entryKey == null || !entries.has(entryKey) || !(entries.get(entryKey) instanceof AdCacheEntry))) {
            adCacheEntry = (AdCacheEntry) entries.get(entryKey);
        }

        String arrayKey = decodeString(54, 11, 61);
        // Ids and state are set only when present, so a reused entry keeps its old ones, while
        // timings are always overwritten.
        if (jsonObject.has(arrayKey)) {
            adCacheEntry.setIds((JSONArray) jsonObject.get(arrayKey));
        }
        String stateKey = decodeString(34, 20, 6);
        if (jsonObject.has(stateKey)) {
            adCacheEntry.setState(jsonObject.optInt(stateKey));
        }

        adCacheEntry.setTimings(firstTiming, secondTiming, timingValue);
        entries.put(entryKey, adCacheEntry);
    }

    // Recovers a string from the encoded table by shifting each byte back.
    public static String decodeString(int offset, int length, int key) {
        // Subtracts key plus 87 from each byte, wrapping within a byte: a stored 100 with key 9
        // gives 4.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 87);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        // 65 bytes covers the furthest slice read, offset 54 plus length 11.
        encodedStrings = new byte[65];
    }

}
