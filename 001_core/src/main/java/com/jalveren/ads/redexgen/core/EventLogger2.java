/*
 * Reports each detected signal as a failure on the context's error reporter. The signal's name,
 * key, type, level, count and encoded data are packed into one JSON object, and its text becomes
 * the message of an AdException with error code 1, logged under code 3201. A JSONException while
 * building the payload is logged locally under the class's simple name instead.
 */
package com.jalveren.ads.redexgen.core;

import android.util.Log;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogger2 implements SignalCallback {
    public static byte[] encodedStrings;
    public static final String TAG;
    public final AdContext logger;

    // Decodes a string from the encoded table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // Each byte has key and 113 subtracted from it, and the cast back to byte keeps the
            // result in byte range.
            bytes[index] = (byte) (bytes[index] - key - 113);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[67];
    }

    @Override
    public final void onSignalDetected(String name, String key, int type, int level, int count, JSONObject data, SignalPriority priority) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(decodeString(6, 4, 27), name);
            payload.put(decodeString(0, 3, 68), key);
            payload.put(decodeString(50, 2, 124), type);
            payload.put(decodeString(13, 2, 48), level);
            payload.put(decodeString(10, 3, 59), count);
            // The data is encoded with the signal's own key before it is stored, and data must not
            // be null since toString is called on it.
            payload.put(decodeString(3, 3, 83), SignalEncoder.encode(data.toString(), key));
            AdException adException = new AdException(payload.toString());
            adException.setErrorCode(1);
            this.logger.getErrorReporter().logFailure(decodeString(52, 15, 82), 3201, adException);
        } catch (JSONException e) {
            Log.e(TAG, decodeString(15, 35, 114), e);
        }
    }

    static {
        // Runs at class initialisation, so the table and TAG are set before onSignalDetected can
        // use them.
        initEncodedStrings();
        TAG = EventLogger2.class.getSimpleName();
    }

    public EventLogger2(AdContext logger) {
        this.logger = logger;
    }
}
