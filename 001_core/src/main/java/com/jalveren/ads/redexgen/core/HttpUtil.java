/*
 * Static helpers: a MIME type from a URL's extension, an MD5 hex name for a string, and a close
 * that swallows IOException.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HttpUtil {
    // The MIME type that the url's file extension names, or null.
    @Nullable
    public static String getMimeType(String url) {
        MimeTypeMap map = MimeTypeMap.getSingleton();
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return extension == null ? null : map.getMimeTypeFromExtension(extension);
    }

    // The MD5 hash of the text in hex, used to name cache files.
    public static String computeHash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x pads with leading zeros to 32 hex digits, so a digest that starts with a zero
            // byte still gives a full-length name; signum 1 keeps the number non-negative.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this branch is not expected; wrapping the
            // exception as unchecked spares callers a catch.
            throw new IllegalStateException(e);
        }
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
