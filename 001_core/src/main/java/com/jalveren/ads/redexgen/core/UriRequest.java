/*
 * Turns an ad URI into a typed log entry. One query parameter selects a Callback by its ordinal,
 * and a second is passed to logTyped unchanged, together with the ad id and the extra data.
 */
package com.jalveren.ads.redexgen.core;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Map;

public final class UriRequest extends BaseRequest {
    public static byte[] stringData;
    public static final String TAG;
    public final Map<String, String> extraData;
    public final Uri uri;

    static {
        initStringData();
        TAG = UriRequest.class.getSimpleName();
    }

    public UriRequest(AdContext context, EventLogger eventLogger, String adId, Uri uri, Map<String, String> extraData) {
        super(context, eventLogger, adId);
        this.uri = uri;
        this.extraData = extraData;
    }

    @Override // BaseRequest
    public final void execute() {

        // Kept when the parameter is missing, empty, not an integer, or outside the enum's range.
        Callback callback = Callback.DEFAULT;

        String callbackStr = uri.getQueryParameter(decode(4, 8, 2));
        if (!TextUtils.isEmpty(callbackStr)) {
            try {
                // The parameter is an ordinal, e.g. "1" selects Callback.values()[1]; "-1" or
                // "abc" throws, and the catch below swallows it.
                callback = Callback.values()[Integer.valueOf(callbackStr).intValue()];
            } catch (Exception e) {
                // Malformed or out-of-range values keep the default
            }
        }
        // If the second parameter is absent, logTyped receives null for it.
        eventLogger.logTyped(adId, extraData, uri.getQueryParameter(decode(0, 4, 31)), callback);
    }

    /**
     * XORs each byte with key ^ 0xd; the 12-byte table ends exactly where the slice at offset 4
     * with length 8 ends.
     */
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringData, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0xd);
        }
        return new String(bytes);
    }

    public static void initStringData() {
        stringData = new byte[12];
    }
}
