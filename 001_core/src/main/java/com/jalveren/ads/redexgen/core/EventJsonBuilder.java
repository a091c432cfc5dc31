/*
 * Builds a JSON record of timing numbers and an optional exception message, then reports it
 * through the context's error reporter wrapped in an AdException. Keys and messages come from
 * decodeString, which reads slices of keyBytes; the static initializer fills that table before
 * either method runs. reportEvent calls buildEventJson, so a JSON failure is reported separately
 * through onError and the report still goes out with whatever fields were already put.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJsonBuilder {
    /**
     * Shared by every decodeString call; each call reads only its own offset and length slice.
     */
    public static byte[] keyBytes;

    static {
        initKeyBytes();
    }

    public static JSONObject buildEventJson(AdContext adSdkContext, long primaryValue,
                                            long millis,
                                            long firstValue,
                                            long secondValue,
                                            int number,
                                            @Nullable Exception exception) {
        JSONObject json = new JSONObject();
        try {
            json.put(decodeString(21, 10, 66), primaryValue);
            // Converts milliseconds to fractional seconds, so 2500 becomes 2.5.
            json.put(decodeString(31, 8, 121), ((double) millis) / 1000.0d);
            json.put(decodeString(78, 12, 14), firstValue);
            json.put(decodeString(67, 11, 25), secondValue);
            json.put(decodeString(44, 16, 36), number);
            // The message field is added only for a non-null exception; when getMessage() returns
            // null, org.json's put stores nothing for that key.
            if (exception != null) {
                json.put(decodeString(39, 5, 13), exception.getMessage());
            }
        } catch (JSONException jsonException) {
            adSdkContext.getErrorReporter().onError(jsonException);
        }
        return json;
    }

    public static void reportEvent(AdContext adSdkContext, long primaryValue,
                                   long millis,
                                   long firstValue,
                                   long secondValue,
                                   int number,
                                   @Nullable Exception exception) {
        // Error code 1 marks this exception as the carrier of the stats payload; retryable keeps
        // its default of true.
        AdException exception2 = new AdException(decodeString(0, 21, 32));
        exception2.setErrorCode(1);
        exception2.setPayload(buildEventJson(adSdkContext, primaryValue,
                millis,
                firstValue,
                secondValue,
                number,
                exception));
        adSdkContext.getErrorReporter().logReport(decodeString(60, 7, 72), ErrorCodes.STATS_REPORT, exception2);
    }

    // Decodes an obfuscated string stored in keyBytes.
    public static String decodeString(int offset, int length, int key) {
        // The largest slice used, offset 78 with length 12, ends exactly at 90, the table's size.
        byte[] bytes = Arrays.copyOfRange(keyBytes, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // The key and 0x40 combine into one mask; for key 66 (0x42) the mask is 0x02. Bytes
            // become text using the platform default charset.
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x40);
        }
        return new String(bytes);
    }

    /**
     * Allocates the 90-byte table; the static block runs this before any decodeString call.
     */
    public static void initKeyBytes() {
        keyBytes = new byte[90];
    }
}
