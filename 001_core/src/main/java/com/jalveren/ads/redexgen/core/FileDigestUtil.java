/*
 * Computes a hex digest of a file's contents and offers two byte-to-hex encoders, one of which
 * DeviceIntegrityChecker uses. computeFileDigestForPath wraps a path in a File and delegates to
 * computeFileDigest, which streams the file in 1024-byte chunks into a MessageDigest. The
 * algorithm name and every error message come from decodeString over the static encodedData array.
 * Each failure is rethrown as a plain Exception carrying a decoded message.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class FileDigestUtil {

    @Nullable
    public static String computeFileDigest(File file) throws
            Exception {
        InputStream fis;
        try {
            // The stream is opened outside the main try, so the finally block below only ever
            // closes a stream that was actually opened.
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new Exception(decodeString(21, 33, 15));
        }

        byte[] buffer = new byte[1024];
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(decodeString(0, 3, 81));
            int numRead;
            // read may return 0 without reaching the end. Only positive counts update the digest,
            // and the loop stops only on -1.
            do {
                numRead = fis.read(buffer);
                if (numRead > 0) {
                    digest.update(buffer, 0, numRead);
                }
            } while (numRead != -1);

            byte[] b = digest.digest();
            // Padded hex gives exactly two lowercase characters per byte, so the length is twice
            // the digest size.
            return toPaddedHexString(b);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(decodeString(3, 18, 52));
        } catch (final IOException e) {
            throw new Exception(decodeString(54, 13, 58));
        } finally {
            // Close runs after both success and failure, and a close error is swallowed so it
            // cannot replace the returned digest or the thrown Exception.
            try {
                fis.close();
            } catch (final IOException ignored) {
                // ignored.
            }
        }
    }

    @Nullable
    public static final String computeFileDigestForPath(String path) throws
            Exception {
        File file = new File(path);
        return computeFileDigest(file);
    }

    /**
     * The loop body runs twice per byte, high nibble then low. For byte 0x3A, 3 becomes '3' and 10
     * becomes 0x61 - 10 + 10 = 'a', giving "3a". For -1, the promoted shift still masks to 15, so
     * it gives "ff".
     */
    public static String toHexString(byte[] bytes) {

        StringBuilder hex = new StringBuilder();

        for (final byte b : bytes) {
            /* Split the 8 bit value in two hex digits - the most significant half first */
            int nibble = (b >>> 4) & 0x0F;
            /* count the number of loop iterations */
            int i = 0;
            do {
                if (nibble >= 0 && nibble <= 9)
                    hex.append((char) (0x30 + nibble));
                else
                    hex.append((char) (0x61 - 10 + nibble));
                nibble = b & 0x0F;
            } while (i++ < 1);
        }
        return hex.toString();
    }

    public static String toPaddedHexString(byte[] buf) {
        StringBuilder result = new StringBuilder();
        for (byte b : buf) {
            // Adding 0x100 forces three hex digits and substring drops the leading one. For
            // example, 5 becomes 0x105, written "105", which yields "05".
            result.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }
        return result.toString();
    }

    /**
     * Lowers each copied byte by key + 108, wrapping within the signed byte range.
     */
    public static String decodeString(int start, int length, int key) {
        byte[] newArray = Arrays.copyOfRange(encodedData, start, start + length);
        for (int i = 0; i < newArray.length; i++) {
            newArray[i] -= (key + 108);
        }
        return new String(newArray);
    }

    public static byte[] encodedData;

    public static void initEncodedData() {
        FileDigestUtil.encodedData = new byte[] { 10, 1, -14, -18, 15, -64, 19, 21, 3, 8, -64, 1, 12, 7, 15, 18, 9, 20, 8, 13, -50, -63, -28, -25, -32, -101, -23, -22, -17, -101, -31, -22, -16, -23, -33, -101, -22, -19, -101, -23, -22, -17, -101, -36, -34, -34, -32, -18, -18, -28, -35, -25, -32, -87, -17, -11, -58, 11, 30, 9, 11, 22, 26, 15, 21, 20, -44 };
    }

    static {
        FileDigestUtil.initEncodedData();
    }
}
