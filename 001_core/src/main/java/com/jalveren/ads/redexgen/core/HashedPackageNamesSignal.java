/*
 * Joins the name of every entry in the provider's services array with a decoded delimiter, encodes
 * the string in a decoded charset and returns its JOINED_NAMES digest as a string signal. The
 * decoded strings come from the static keyTable set up in the static initializer.
 */
package com.jalveren.ads.redexgen.core;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class HashedPackageNamesSignal implements Signal {

    public static byte[] keyTable;
    public final PackageInfoProvider context;

    static {
        initKeyTable();
    }

    public HashedPackageNamesSignal(PackageInfoProvider context) {
        this.context = context;
    }

    @Override
    public SignalResult collect()
            throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        // A null array gives UNAVAILABLE; an empty array leaves the builder empty, so an empty
        // string is hashed.
        if (PackageInfoProvider.getServices(context) == null) {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < PackageInfoProvider.getServices(context).length; i++) {
            result.append(PackageInfoProvider.getServices(context)[i].name);
            // The last index gets no delimiter, so n names are separated by n - 1 delimiters.
            if (i != PackageInfoProvider.getServices(context).length - 1) {
                result.append(decodeString(0, 1, 47));
            }
        }
        return
                context.stringValue(
                        HashUtil.hash(
                            result.toString().getBytes(decodeString(1, 5, 8)),
                            DigestType.JOINED_NAMES));
    }

    public static void initKeyTable() {
        keyTable = new byte[] {113, -107, -108, -122, 109, 120};
    }

    // Decodes an obfuscated string stored in the key table.
    public static String decodeString(int offset, int size, int delta) {
        // Each copied byte has delta + 56 subtracted, wrapping within byte range; the copy keeps
        // keyTable intact, and offset + size must not exceed its six bytes.
        byte[] filler = Arrays.copyOfRange(keyTable, offset, size + offset);
        for (int i = 0; i < filler.length; ++i) {
            filler[i] -= delta + 56;
        }

        return new String(filler);
    }
}
