/*
 * Logs HTTP outcomes to the Android log, but only in debug builds. Failures go to Log.e under the
 * cache manager's tag with a message decoded from the byte table. Responses are read as text only
 * when they are non-null.
 */
package com.jalveren.ads.redexgen.core;

import android.util.Log;

import com.jalveren.ads.internal.api.BuildConfigApi;

import java.util.Arrays;

public final class DebugLogListener implements HttpListener {
    public static byte[] encodedStrings;

    static {
        init();
    }

    // Decodes a slice of the obfuscated string table.
    public static String decodeString(int i, int i2, int i3) {
        // Takes i2 bytes starting at i; Arrays.copyOfRange pads with zero bytes when the slice
        // runs past the end of the table.
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, i, i2 + i);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            // Each byte is XORed with the key i3 and then with 81, and the result is truncated
            // back to a byte.
            copyOfRange[i4] = (byte) ((copyOfRange[i4] ^ i3) ^ 81);
        }
        return new String(copyOfRange);
    }

    public static void init() {
        encodedStrings = new byte[55];
    }

    @Override
    public final void onError(Exception exc) {
        if (BuildConfigApi.isDebug()) {
            Log.e(AdCacheManager.getTag(), decodeString(31, 24, 44), exc);
        }
    }

    @Override
    public final void onResponse(AdHttpResponse httpResponse) {
        if (BuildConfigApi.isDebug() && httpResponse != null) {
            String str = decodeString(0, 31, 15) + httpResponse.getBodyAsString();
        }
    }
}
