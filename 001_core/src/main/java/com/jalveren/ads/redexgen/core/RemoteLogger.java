/*
 * Turns each reported event into a failure on the context's error reporter. Category, type,
 * extras, details, message, stack trace, exception name and one fixed decoded field go into a
 * single JSON object. Its text is the message of an AdException with error code 1, logged under
 * code 3202. A JSONException is logged locally under the class name instead.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteLogger implements ReportCallback {
    public static byte[] encodedStrings;
    public static final String TAG;
    public final AdContext context;

    // Decodes a string from the encoded table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // Each byte has key and 14 subtracted from it, wrapping within byte range.
            bytes[index] = (byte) (bytes[index] - key - 14);
        }
        return new String(bytes);
    }

    static {
        initEncodedStrings();
        TAG = RemoteLogger.class.getSimpleName();
    }

    public RemoteLogger(AdContext context) {
        this.context = context;
    }

    @Override
    public final void reportEvent(String category, String type, Map<String, String> extras, @Nullable String details, @Nullable String message, @Nullable String stackTrace, @Nullable String exceptionName) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(decodeString(9, 1, 111), category);
            payload.put(decodeString(51, 1, 41), type);
            JSONObject extrasJson = new JSONObject();
            // Extras must not be null; they are copied into a nested JSON object and then stored
            // as that object's string form, not as an object.
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                extrasJson.put(entry.getKey(), entry.getValue());
            }
            payload.put(decodeString(7, 2, 116), extrasJson.toString());
            // With org.json, putting a null value removes the key, so absent nullable fields are
            // left out of the payload.
            payload.put(decodeString(0, 3, 56), details);
            payload.put(decodeString(67, 2, 5), message);
            payload.put(decodeString(46, 3, 43), stackTrace);
            payload.put(decodeString(49, 2, 40), exceptionName);
            // Adds the same decoded key and value to every payload, whatever the event.
            payload.put(decodeString(45, 1, 40), decodeString(3, 4, 45));
            AdException adException = new AdException(payload.toString());
            adException.setErrorCode(1);
            this.context.getErrorReporter().logFailure(decodeString(52, 15, 74), 3202, adException);
        } catch (JSONException e) {
            Log.e(TAG, decodeString(10, 35, 101), e);
        }
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[69];
    }
}
