/*
 * Reads one row from a content provider and wraps three of its columns in an AdvertisingIdInfo.
 * The provider URI and all three column names come from decodeString, which reads the static
 * encodedStrings table that the static initializer fills before queryAdvertisingInfo can run.
 */
package com.jalveren.ads.redexgen.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.Arrays;

public final class AdvertisingIdLoader {
    public static byte[] encodedStrings;

    /**
     * The cursor is closed on every path. If the query or a read throws, the Throwable is rethrown
     * unchanged after the close.
     */
    public static AdvertisingIdInfo queryAdvertisingInfo(final ContentResolver contentResolver) {
        Cursor cursor = null;
        String now = decodeString(72, 14, 112);
        String est = decodeString(63, 9, 30);
        String aid = decodeString(0, 3, 27);
        try {
            cursor = contentResolver.query(Uri.parse(decodeString(3, 60, 78)), new String[]{aid, est, now}, null, null, null);
            // A null cursor, or one with no first row, gives an info with a null id, a null second
            // value and false, not an exception.
            if (cursor == null || !cursor.moveToFirst()) {
                AdvertisingIdInfo advertisingIdInfo = new AdvertisingIdInfo(null, null, false);
                if (cursor != null) {
                    cursor.close();
                }
                return advertisingIdInfo;
            }
            String idValue = cursor.getString(cursor.getColumnIndex(aid));
            String esv = cursor.getString(cursor.getColumnIndex(est));
            // Boolean.valueOf gives true only for the text true in any letter case, so a null or
            // any other value becomes false.
            AdvertisingIdInfo advertisingIdInfo2 = new AdvertisingIdInfo(idValue, esv, Boolean.valueOf(cursor.getString(cursor.getColumnIndex(now))));
            cursor.close();
            return advertisingIdInfo2;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Copies length bytes from start, so start 3 and length 60 copy indices 3 through 62, then
     * XORs each with key and 0x67. The switch on a constant always takes case 2, so the loop runs
     * until every byte is done.
     */
    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        int i = 0;

        for (; ; ) {
            switch (2) {
                case 2:
                    if (i < bytes.length) {
                        bytes[i] = (byte) (bytes[i] ^ key ^ 0x67);
                        i++;
                        break;
                    } else {
                        return (String) new String((byte[]) bytes);
                    }
            }
        }
    }

    public static void initStrings() {
        encodedStrings = new byte[86];
    }

    static {
        initStrings();
    }
}
