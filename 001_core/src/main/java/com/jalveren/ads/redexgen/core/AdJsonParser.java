/*
 * Turns JSON arrays of objects into typed lists of FileAsset, IntPairEntry and TimedEntry. The
 * three parse methods share one loop: a null array gives an empty list, and each element is read
 * as an object. In each element one key is read with getString and the other fields with opt
 * defaults. A JSONException on an element either aborts with IllegalStateException when required
 * is true, or skips that element. The six getters each take an array from a JSONObject under a key
 * from the string table and pass it to a parser with required set to true or false. Every key and
 * the log message come from decodeString over encodedStrings, which the static initializer fills
 * when the class loads.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalveren.ads.internal.api.BuildConfigApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdJsonParser {
    /**
     * The fully qualified class name, used as the tag for debug-only error logs.
     */
    public static final String LOG_TAG = AdJsonParser.class.getName();

    @NonNull
    public static List<FileAsset> parseStringEntries(@Nullable final JSONArray theArray,
                                                       final boolean required)
            throws IllegalStateException {
        // The list is created before the null check, so callers always get a non-null mutable
        // list, even when the array is absent.
        final List<FileAsset> stringEntries = new ArrayList<>();

        if (theArray == null) {
            return stringEntries;
        }

        for (int i = 0; i < theArray.length(); i++) {
            try {
                // getJSONObject throws JSONException when the element is not an object, and
                // getString throws when its key is missing, so both cases take the catch path
                // below.
                final JSONObject entry = theArray.getJSONObject(i);

                stringEntries.add(new FileAsset(entry.getString(decodeString(22, 3, 74)), entry.optString(decodeString(137, 9, 63))));
            } catch (final JSONException e) {
                // With required set, the first bad element ends the whole parse with a bare
                // IllegalStateException, and entries already collected are dropped. Otherwise the
                // element is skipped and the loop goes on. For example, with three elements where
                // the second lacks the getString key, the result is an exception or a two-entry
                // list.
                if (required) {
                    throw new IllegalStateException();
                } else if (BuildConfigApi.isDebug()) {
                    Log.e(LOG_TAG, decodeString(45, 14, 126), e);
                }
            }
        }

        return stringEntries;
    }

    @NonNull
    public static List<IntPairEntry> parseIntPairEntries(@Nullable final JSONArray theArray,
                                                         final boolean required)
            throws IllegalStateException {
        final List<IntPairEntry> intPairEntries = new ArrayList<>();

        if (theArray == null) {
            return intPairEntries;
        }

        for (int i = 0; i < theArray.length(); i++) {
            try {
                final JSONObject entry = theArray.getJSONObject(i);

                // Both optInt fields fall back to 0 when absent or not numeric, so a missing value
                // cannot be told apart from a real 0.
                intPairEntries.add(new IntPairEntry(entry.getString(decodeString(22, 3, 74)), entry.optInt(decodeString(104, 5, 96)), entry.optInt(decodeString(109, 6, 21))));
            } catch (final JSONException e) {
                if (required) {
                    throw new IllegalStateException();
                } else if (BuildConfigApi.isDebug()) {
                    Log.e(LOG_TAG, decodeString(45, 14, 126), e);
                }
            }
        }

        return intPairEntries;
    }

    @NonNull
    public static List<TimedEntry> parseTimedEntries(@Nullable final JSONArray theArray,
                                                     final boolean required)
            throws IllegalStateException {
        final List<TimedEntry> timedEntries = new ArrayList<>();

        if (theArray == null) {
            return timedEntries;
        }

        for (int i = 0; i < theArray.length(); i++) {
            try {
                final JSONObject entry = theArray.getJSONObject(i);

                // optLong falls back to -1L, so an absent or non-numeric value reaches TimedEntry
                // as -1.
                timedEntries.add(new TimedEntry(entry.getString(decodeString(22, 3, 74)), entry.optLong(decodeString(59, 24, 89), -1L)));
            } catch (final JSONException e) {
                if (required) {
                    throw new IllegalStateException();
                } else if (BuildConfigApi.isDebug()) {
                    Log.e(LOG_TAG, decodeString(45, 14, 126), e);
                }
            }
        }

        return timedEntries;
    }

    @NonNull
    public static List<FileAsset> getRequiredStringEntries(@NonNull final JSONObject jsonObject)
            throws IllegalStateException {
        // optJSONArray yields null for a missing key or a non-array value, and the parser maps
        // that to an empty list, so "required" governs only malformed elements, not a missing
        // array.
        return AdJsonParser.parseStringEntries(jsonObject.optJSONArray(decodeString(167, 21, 20)), true);
    }

    @NonNull
    public static List<IntPairEntry> getRequiredIntPairEntries(@NonNull final JSONObject jsonObject)
            throws IllegalStateException {
        return AdJsonParser.parseIntPairEntries(jsonObject.optJSONArray(decodeString(0, 22, 55)), true);
    }

    @NonNull
    public static List<TimedEntry> getRequiredTimedEntries(@NonNull final JSONObject jsonObject)
            throws IllegalStateException {
        return AdJsonParser.parseTimedEntries(jsonObject.optJSONArray(decodeString(115, 22, 0)), true);
    }

    @NonNull
    public static List<FileAsset> getOptionalStringEntries(@NonNull final JSONObject jsonObject)
            throws IllegalStateException {
        // With required false, a JSONException is logged or ignored and never becomes an
        // IllegalStateException.
        return AdJsonParser.parseStringEntries(jsonObject.optJSONArray(decodeString(25, 20, 96)), false);
    }

    @NonNull
    public static List<IntPairEntry> getOptionalIntPairEntries(@NonNull final JSONObject jsonObject)
            throws IllegalStateException {
        return AdJsonParser.parseIntPairEntries(jsonObject.optJSONArray(decodeString(83, 21, 35)), false);
    }

    @NonNull
    public static List<TimedEntry> getOptionalTimedEntries(@NonNull final JSONObject jsonObject)
            throws IllegalStateException {
        return AdJsonParser.parseTimedEntries(jsonObject.optJSONArray(decodeString(146, 21, 10)), false);
    }

    // Each stored byte is shifted by the seed plus 69.
    public static String decodeString(final int offset, final int length, final int seed) {
        // The offset must lie inside the table; copyOfRange pads with zero bytes when offset plus
        // length runs past the end.
        final byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // The byte cast keeps only the low eight bits, so the subtraction wraps modulo 256.
            bytes[i] = (byte) (bytes[i] - seed - 69);
        }
        // The String constructor without a charset uses the platform default charset.
        return new String(bytes);
    }

    /**
     * Public and mutable; it stays null until initStringTable runs, and reassigning it changes
     * every key the getters read.
     */
    public static byte[] encodedStrings;

    public static void initStringTable() {
        encodedStrings = new byte[]{-33, -35, -33, -28, -31, -37, -23, -35, -22, -32, -35, -16, -21, -18, -11, -37, -27, -23, -35, -29, -31, -17, 4, 1, -5, 8, 6, 8, 13, 10, 4, 20, 21, 25, 14, 20, 19, 6, 17, 4, 11, 14, 17, 10, 24, 19, 36, 53, 54, 44, 49, 42, -29, 40, 53, 53, 50, 53, -15, 20, 7, 2, 3, 13, -3, 14, 16, 3, 10, 13, -1, 2, -3, 17, 7, 24, 3, -3, 0, 23, 18, 3, 17, -53, -55, -53, -48, -51, -57, -41, -40, -36, -47, -41, -42, -55, -44, -57, -47, -43, -55, -49, -51, -37, 28, 14, 9, 25, 13, -62, -65, -61, -63, -62, -50, -88, -90, -88, -83, -86, -92, -78, -90, -77, -87, -90, -71, -76, -73, -66, -92, -69, -82, -87, -86, -76, -72, -23, -4, -8, -23, -14, -9, -19, -13, -14, -78, -80, -78, -73, -76, -82, -66, -65, -61, -72, -66, -67, -80, -69, -82, -59, -72, -77, -76, -66, -62, -68, -70, -68, -63, -66, -72, -58, -70, -57, -67, -70, -51, -56, -53, -46, -72, -65, -62, -59, -66, -52};
    }

    static {
        // Runs on class load, before any static method, so the getters always see a filled table.
        initStringTable();
    }
}
