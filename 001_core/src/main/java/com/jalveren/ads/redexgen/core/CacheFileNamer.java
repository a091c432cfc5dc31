/*
 * Turns a URI into a cache file name. The name is HttpUtil.computeHash of the whole URI, followed
 * by a decoded separator and the extension when the last path segment has a short one.
 */
package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;

import java.util.Arrays;

public final class CacheFileNamer {
    public static byte[] encodedStrings;

    // Returns the extension after the last dot of the final path segment, if it is at most four characters.
    private String getExtension(final String filePath) {
        String extensionString = decodeString(0, 0, 91);
        final int dotIndex = filePath.lastIndexOf(46);
        final int slashIndex = filePath.lastIndexOf(47);
        // A dot before the last slash belongs to a directory, so it is ignored. For example,
        // 'a/b.jpeg' (length 8, dot at 3) gives 3 + 6 = 9 > 8 and keeps 'jpeg', while 'a/b.mpeg4'
        // (length 9) fails the test.
        if(dotIndex != -1 && dotIndex > slashIndex) {
            extensionString = dotIndex + 2 + 4 > filePath.length() ? filePath.substring(dotIndex + 1, filePath.length()) : extensionString;
        }
        return extensionString;
    }

    public final String getCacheFileName(final String uri) {
        final String extensionString = this.getExtension(uri);
        final String uriHash = HttpUtil.computeHash(uri);
        // A trailing dot yields an empty extension, so only the hash is returned.
        return TextUtils.isEmpty(extensionString) ? uriHash : uriHash + decodeString(0, 1, 16) + extensionString;
    }

    static {
        initEncodedStrings();
    }

    public static String decodeString(final int start, final int bytes, final int keyIndex) {
        final byte[] bytesToDecode = Arrays.copyOfRange(encodedStrings, start, start + bytes);
        for (int i = 0; i < bytesToDecode.length; i++) {
            // XORs each byte with keyIndex and 119.
            bytesToDecode[i] = (byte) (bytesToDecode[i] ^ keyIndex ^ 119);
        }
        return new String(bytesToDecode);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{73};
    }
}
