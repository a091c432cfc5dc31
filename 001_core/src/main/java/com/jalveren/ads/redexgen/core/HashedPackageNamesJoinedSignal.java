/*
 * Joins the provider's requested-permission strings with a decoded separator between neighbours,
 * encodes the result in a decoded charset and returns its JOINED_NAMES digest as a string signal.
 * Both decoded strings come from slices of the static keyTable, which the static initializer fills
 * before any call.
 */
package com.jalveren.ads.redexgen.core;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class HashedPackageNamesJoinedSignal implements Signal {

    public static byte[] keyTable;
    public final PackageInfoProvider context;

    static {
        initKeyTable();
    }

    public HashedPackageNamesJoinedSignal(PackageInfoProvider context) {
        this.context = context;
    }

    @Override
    public SignalResult collect()
            throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        // A null array gives UNAVAILABLE; an empty one skips the loop, so the digest is taken over
        // an empty string.
        if (PackageInfoProvider.getRequestedPermissions(context) == null) {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        StringBuilder result = new StringBuilder();
        for (
                int i = 0;
                        i
                                < PackageInfoProvider.getRequestedPermissions(
                                        context)
                                        .length;
                        i++)
        {
            result.append(
                    PackageInfoProvider.getRequestedPermissions(
                            context)[i]);
            // Separators go only between entries: three entries yield a, sep, b, sep, c, with
            // nothing after the last.
            if (i
                    != PackageInfoProvider.getRequestedPermissions(
                            context)
                            .length
                            - 1)
            {
                result.append(decodeString(0, 1, 34));
            }
        }
        // getBytes takes a charset name here, which is where the declared
        // UnsupportedEncodingException can come from.
        return
                context.stringValue(
                        HashUtil.hash(
                            result.toString().getBytes(decodeString(1, 5, 110)),
                            DigestType.JOINED_NAMES));
    }

    public static void initKeyTable() {
        keyTable = new byte[] {18, 1, 0, 18, 121, 108};
    }

    // Decodes an obfuscated string stored in the key table.
    public static String decodeString(int offset, int size, int xor) {
        // offset + size must stay within the six-byte table; each copied byte is XORed with xor ^
        // 58 and the copy is read in the default charset, leaving keyTable itself unchanged.
        byte[] filler = Arrays.copyOfRange(keyTable, offset, size + offset);
        for (int i = 0; i < filler.length; ++i) {
            filler[i] ^= xor ^ 58;
        }

        return new String(filler);
    }
}
