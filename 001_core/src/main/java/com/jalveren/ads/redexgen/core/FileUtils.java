/*
 * File helpers for listing a directory oldest-first, bumping a file's modification time,
 * recreating empty files and making directories. Each failure is reported as an IOException with a
 * decoded message. When setLastModified fails, touch falls back to rewriteLastByte, which in turn
 * uses createEmptyFile for zero-length files.
 */
package com.jalveren.ads.redexgen.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class FileUtils {
    public static byte[] encodedStrings;

    public static List<File> listFilesSorted(final File directory) {
        List<File> sortedFiles = new LinkedList<>();
        // listFiles returns null when the path cannot be listed as a directory; the empty
        // LinkedList is returned then.
        final File[] files = directory.listFiles();
        if (files != null) {
            // From here the list is a fixed-size view over the array, so callers cannot add or
            // remove entries.
            sortedFiles = Arrays.asList(files);
            // Ascending lastModified order puts the oldest file first.
            Collections.sort(sortedFiles, new LastModifiedComparator(null));
        }
        return sortedFiles;
    }

    public static void touch(final File file) throws IOException {
        // A missing file is left alone and raises no error.
        if (file.exists()) {
            final long now = System.currentTimeMillis();
            if (!file.setLastModified(now)) {
                rewriteLastByte(file);
                // A time still older than now after the rewrite means it could not be changed, so
                // this throws.
                if (file.lastModified() < now) {
                    throw new IOException(decodeString(82, 32, 79) + file);
                }
            }
        }
    }

    static {
        initEncodedStrings();
    }

    // Updates the modification time by writing the last byte back unchanged.
    public static void rewriteLastByte(final File file) throws IOException {
        final long fileLength = file.length();
        // An empty file has no byte to rewrite, so it is deleted and recreated instead.
        if (fileLength == 0L) {
            createEmptyFile(file);
            return;
        }
        final RandomAccessFile fileAccess =
            new RandomAccessFile(file, decodeString(114, 3, 107));
        fileAccess.seek(fileLength - 1L);
        final byte lastByte = fileAccess.readByte();
        // readByte advanced the pointer, so this seeks back to overwrite the same byte; for a
        // length of 10, offset 9 is read and then written.
        fileAccess.seek(fileLength - 1L);
        fileAccess.write(lastByte);
        fileAccess.close();
    }

    public static void createEmptyFile(final File file) throws IOException {
        // If delete fails, creation is not attempted; either failure throws.
        if (!file.delete() || !file.createNewFile()) {
            throw new IOException(decodeString(0, 30, 122) + file);
        }
    }

    /**
     * static synchronized serializes callers on the FileUtils class. An existing non-directory at
     * the path is an error and is not replaced.
     */
    public static synchronized void ensureDirectory(final File directory) throws IOException {
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                throw new IOException(String.format(Locale.US, decodeString(30, 29, 95), directory.getAbsolutePath()));
            }
        } else if (!directory.isDirectory()) {
            throw new IOException(decodeString(77, 5, 114) + directory + decodeString(59, 18, 70));
        }
    }

    public static String decodeString(int start, int bytes, int keyIndex) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, start, start + bytes);
        for (int i = 0; i < copyOfRange.length; i++) {
            // Subtracts keyIndex and then 7 from each byte, wrapping within byte range.
            copyOfRange[i] = (byte) (copyOfRange[i] - keyIndex);
            copyOfRange[i] = (byte) (copyOfRange[i] - 7);
        }
        return new String(copyOfRange);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-58, -13, -13, -16, -13, -95, -13, -26, -28, -13, -26, -30, -11, -26, -95, -5, -26, -13, -16, -82, -12, -22, -5, -26, -95, -25, -22, -19, -26, -95, -86, -49, -40, -53, -55, -38, -43, -40, -33, -122, -117,
        -39, -122, -55, -57, -44, -115, -38, -122, -56, -53, -122, -55, -40, -53, -57, -38, -53, -54, 109, -74, -64, 109, -69, -68, -63, 109, -79, -74, -65, -78, -80, -63, -68, -65, -58, 110, -65, -30, -27, -34, -103, -101, -56,
        -56, -59, -56, 118, -55, -69, -54, 118, -62, -73, -55, -54, 118, -61, -59, -70, -65, -68, -65, -69, -70, 118, -70, -73, -54, -69, 118, -54, -59, 118, -28, -23, -42};
    }
}
