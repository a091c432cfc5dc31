/*
 * Joins the names of every cached activity, in array order, with a one-character separator decoded
 * from keyBytes. It encodes the joined text using a charset name decoded the same way, hashes the
 * bytes through HashUtil with DigestType.DEFAULT, and returns the hash as a string result. A null
 * activity array yields UNAVAILABLE instead.
 */
package com.jalveren.ads.redexgen.core;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class ActivityNamesHashSignal implements Signal {
    public final PackageInfoProvider provider;


    public ActivityNamesHashSignal(PackageInfoProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect()
        throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        if (PackageInfoProvider.getActivities(provider) != null) {

            StringBuilder stringBuilder = new StringBuilder();

            for (int n = 0; n < PackageInfoProvider.getActivities(provider).length; n++) {

                stringBuilder.append(PackageInfoProvider.getActivities(provider)[n].name);

                // The separator goes only between names: names a, b, c give a, separator, b,
                // separator, c, with no trailing separator.
                if (n != PackageInfoProvider.getActivities(provider).length - 1) {

                    stringBuilder.append(decryptString(0, 1, 103));
                }
            }

            // With an empty array the builder stays empty, so the bytes of an empty string are
            // still hashed and returned rather than UNAVAILABLE.
            return provider.stringValue(HashUtil.hash(stringBuilder.toString().getBytes(decryptString(1, 5, 57)), DigestType.DEFAULT));
        }
        else {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
    }

    // XOR-decodes a slice of keyBytes into a string.
    public static String decryptString(int offset, int length, int key) {

        byte[] data = Arrays.copyOfRange(keyBytes, offset, offset + length);

        for (int n = 0; n < data.length; n++) {

            data[n] = (byte) (data[n] ^ key ^ 5);
        }

        return new String(data);
    }

    /**
     * Filled by the static block below when the class loads, so decryptString never reads a null
     * array.
     */
    public static byte[] keyBytes = null;

    static {

        initKeyBytes();
    }

    public static void initKeyBytes() {

        keyBytes = new byte[6];
    }

}
