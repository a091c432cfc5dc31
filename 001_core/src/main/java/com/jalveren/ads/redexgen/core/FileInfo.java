/*
 * Records a File's flags, length and last-modified time once, at construction, so later changes to
 * the file don't alter the record. isSameAs compares two records by absolute path plus all three
 * values. addToJson writes them as a nested object under a caller-given key, and serializedSize
 * estimates that entry's byte size. The three key names come from decodeString over the static
 * stringBytes table, which the static block fills before any instance exists.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;

import java.io.File;
import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileInfo implements HashableItem {
    /**
     * Shared byte table read by decodeString; it is set once by init from the static initializer.
     */
    public static byte[] stringBytes;

    static {
        init();
    }

    @Nullable
    public final File file;

    /**
     * Bit set built by computeFlags; it is 0 for both a null file and a file that doesn't exist.
     */
    public final int flags;

    public final long length;

    public final long lastModified;

    // Bit flags: 1 = file, 2 = directory, 4 = absolute, 8 = hidden; 0 when missing.
    public static int computeFlags(@Nullable File file) {
        // Worked example: an existing, absolute, regular, non-hidden file gives 1 | 4 = 5, and an
        // absolute hidden directory gives 2 | 4 | 8 = 14.
        int flags = 0;
        if (file != null) {
            if (!file.exists()) {
                return 0;
            }
            if (file.isFile()) {
                flags |= 1;
            }
            if (file.isDirectory()) {
                flags |= 1 << 1;
            }
            if (file.isAbsolute()) {
                flags |= 1 << 2;
            }
            if (file.isHidden()) {
                flags |= 1 << 3;
            }
        }

        return flags;
    }

    public FileInfo(@Nullable File file) {
        this.file = file;
        // A null file leaves both numbers at 0; for a missing file, File itself also reports 0
        // length and time.
        this.lastModified = file != null ? file.lastModified() : 0;
        this.length = file != null ? file.length() : 0;
        this.flags = computeFlags(file);
    }

    @Override
    @SuppressLint({"BadMethodUse-java.io.File.getAbsolutePath"})
    public final boolean isSameAs(Object obj) {
        // The cast throws ClassCastException for anything that isn't a FileInfo. A null file on
        // either side makes the result false, even when a record is compared with itself.
        FileInfo other = (FileInfo) obj;
        if (this.file == null || other.file == null) {
            return false;
        }
        return this.file.getAbsolutePath().equals(other.file.getAbsolutePath())
                && this.flags == other.flags
                && this.length == other.length
                && this.lastModified == other.lastModified;
    }

    @Override
    public final JSONObject addToJson(Object key, JSONObject json) throws JSONException {
        return toJsonEntry((String) key, json);
    }

    private final JSONObject toJsonEntry(String key, JSONObject json)
            throws JSONException {
        JSONObject entry = new JSONObject();
        // Each key name is a 3-byte slice of stringBytes, at offsets 6, 0 and 3, each with its own
        // key, so the three slices together cover the whole 9-byte table.
        entry.put(decodeString(6, 3, 122), this.flags);
        entry.put(decodeString(0, 3, 77), this.length);
        entry.put(decodeString(3, 3, 106), this.lastModified);
        json.put(key, entry);
        return json;
    }

    @Override
    public final int serializedSize() {
        String flagsKey = decodeString(6, 3, 122);
        String lengthKey = decodeString(0, 3, 77);
        String lastModifiedKey = decodeString(3, 3, 106);
        // The size is the byte length of the three key names plus a fixed 20 bytes (4 + 16), which
        // equals the width of one int and two long values.
        return flagsKey.getBytes().length + lengthKey.getBytes().length
                + lastModifiedKey.getBytes().length + 4 + 16;
    }

    // Decodes an obfuscated string stored in stringBytes.
    public static String decodeString(int start, int length, int key) {
        // copyOfRange works on a copy, so stringBytes itself never changes. Each copied byte is
        // XORed with key ^ 0x47 and cast back to a byte, and the String is built with the platform
        // default charset.
        byte[] range = Arrays.copyOfRange(stringBytes, start, start + length);
        int i = 0;
        while (i < range.length) {
            int xorMask = key ^ 0x47;
            long value = range[i] ^ xorMask;
            range[i] = (byte) value;
            i++;
        }
        return new String(range);
    }

    public static void init() {
        byte[] ciphertext = {
                0x66, 0x6f, 0x64, 0x41, 0x40, 0x59, 0x5c, 0x49, 0x49
        };
        stringBytes = ciphertext;
    }
}
