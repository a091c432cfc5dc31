/*
 * Opens a tracking URI for an ad through UriOpener when executed, after logging the URI at warning
 * level. Exceptions from logging or opening are caught and logged together with the URI, so
 * execute does not pass them on to its caller.
 */
package com.jalveren.ads.redexgen.core;

import android.net.Uri;
import android.util.Log;

import java.util.Arrays;

public final class TrackingRequest2 extends BaseRequest {
    /**
     * Allocated first in the static block; at 41 bytes, the slice at offset 25 with length 16 ends
     * on the last byte.
     */
    public static byte[] stringData;
    public static final String TAG;
    public final Uri uri;

    static {
        initStringData();
        TAG = TrackingRequest2.class.getSimpleName();
    }

    public TrackingRequest2(AdContext context, EventLogger eventLogger, String adId, Uri uri) {
        super(context, eventLogger, adId);
        this.uri = uri;
    }

    @Override // BaseRequest
    public final void execute() {
        try {
            Log.w(decode(25, 16, 119), this.uri.toString());
            UriOpener.open(new UriOpener(), super.adContext, this.uri, super.adId);
        } catch (Exception e) {
            String message = decode(0, 25, 8) + this.uri.toString();
            Log.e(TAG, message, e);
        }
    }

    /**
     * XORs each byte of the slice with key ^ 0x7f; e.g. key 8 gives the mask 0x77.
     */
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringData, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x7f);
        }
        return new String(bytes);
    }

    public static void initStringData() {
        stringData = new byte[41];
    }
}
