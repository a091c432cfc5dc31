/*
 * Collects file metadata as signals. createSignals hands the requested SignalKey list to
 * FileInfoSignal, and createSnapshot wraps a map of names to FileInfo records into a timestamped
 * SignalSnapshot tagged FILE_INFO. Static helpers turn a path template into a File: expandPath
 * replaces each regex match through resolvePlaceholder and canonicalizes the result, and
 * createFile splits the path at its last separator. The regex, the placeholder text and the log
 * messages all come from decodeString, and init must fill stringBytes before any of them is built.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.jalveren.ads.internal.botdetection.signals.library.nativesignals.FileInfoSignalCollector;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public final class FileInfoCollector extends SignalCollector {
    public static byte[] stringBytes;
    public static final String TAG;

    static {
        init();
        TAG = FileInfoCollector.class.getSimpleName();
    }

    public FileInfoCollector(Context context, SignalConfig config) {
        super(context, config);
    }

    public final Signal createSignals(List<SignalKey> providers) {
        return new FileInfoSignal(this, providers);
    }

    public static SignalResult snapshotOf(FileInfoCollector collector, HashMap map) {
        return collector.createSnapshot(map);
    }

    @SuppressLint({"Nullable Dereference"})
    private SignalResult createSnapshot(HashMap<String, FileInfo> fileInfoMap) {
        // The double cast reinterprets the same map as a map of the other FileInfo type without
        // copying it. Because generics are erased, no element is checked at this point.
        HashMap<String, FileInfoSignalCollector.FileInfo> streamFileInfoMap =
                (HashMap<String, FileInfoSignalCollector.FileInfo>) (HashMap) fileInfoMap;
        // elapsedRealtime counts milliseconds since boot, including deep sleep, so snapshot
        // timestamps don't jump when the wall clock is changed.
        return new SignalSnapshot<>(SystemClock.elapsedRealtime(),
                getCollectorName(), streamFileInfoMap, AttributeType.FILE_INFO);
    }

    @Nullable
    @SuppressLint({"CatchGeneralException", "BadMethodUse-android.util.Log.e"})
    public static File createFile(String path) {
        File file = null;
        try {
            // Example: "/a/b.txt" gives parent "/a" and name "b.txt". A path with no separator
            // makes lastIndexOf return -1, so substring(0, -1) throws; the catch logs this and the
            // method returns null.
            String parent = path.substring(0, path.lastIndexOf(File.separator));
            String name = path.substring(path.lastIndexOf(File.separator) + 1);
            file = new File(parent, name);
        } catch (Exception e) {
            Log.e(TAG, decodeString(0, 26, 98), e);
        }
        return file;
    }

    public static File getFile(String file) {
        return createFile(file);
    }

    // Replaces a matched placeholder with the external storage path, anything else with "".
    public static String resolvePlaceholder(String placeholder) {
        String body;
        // 65535, the largest char, marks "no case" so the switch falls to default. Only a string
        // with the matching hash reaches case 0, where equals still confirms it, so a hash
        // collision alone can't select the storage path.
        char matchIndex = 65535;
        if (placeholder.hashCode() == 902502675) {
            matchIndex = 0;
        }
        boolean noMatch = true;
        switch (matchIndex) {
            case 0:
                noMatch = !placeholder.equals(decodeString(26, 8, 100));
                // Both branches read a zero-length range, so body is empty whatever key is passed.
                body = decodeString(0, 0, 124);
                break;
            default:
                body = decodeString(0, 0, 124);
                break;
        }
        if (!noMatch) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return body;
    }

    @SuppressLint({"BadMethodUse-android.util.Log.e"})
    public static String expandPath(String body) {
        String pattern = decodeString(34, 6, 21);
        StringBuffer stringBuffer = new StringBuffer();
        Pattern compile = Pattern.compile(pattern);
        Matcher matcher = compile.matcher(body);
        // appendReplacement copies the text before each match and then the replacement. A '$' or
        // '\' in the replacement would be read as a group reference or escape, not as a literal.
        while (matcher.find()) {
            String match = matcher.group();
            String replacement = resolvePlaceholder(match);
            matcher.appendReplacement(stringBuffer, replacement);
        }
        matcher.appendTail(stringBuffer);
        String result = stringBuffer.toString();
        try {
            File file = new File(result);
            // getCanonicalPath resolves "." and ".." segments and symbolic links. If it throws
            // IOException, the error is logged and the expanded but uncanonicalized string is
            // returned.
            result = file.getCanonicalPath();
        } catch (IOException e) {
            Log.e(TAG, decodeString(40, 18, 1), e);
        }
        return result;
    }

    public static String getExpandedPath(String body) {
        return expandPath(body);
    }

    // Decodes an obfuscated string stored in stringBytes.
    public static String decodeString(int start, int length, int key) {
        // Each copied byte has key + 26 subtracted, and the cast to byte wraps the result back
        // into -128..127; the shared table stays unchanged.
        byte[] range = Arrays.copyOfRange(stringBytes, start, start + length);
        int i = 0;
        while (i < range.length) {
            int offset = key + 26;
            long value = range[i] - offset;
            range[i] = (byte) value;
            i++;
        }
        return new String(range);
    }

    public static void init() {
        byte[] bytes = {
                -63, -18, -18, -21, -18, -100, -34, -15, -27, -24, -32,
                -27, -22, -29, -100, -30, -27, -24, -31, -100, -53,
                -34, -26, -31, -33, -16, -70, -61, -42, -46, -35,
                -47, -62, -68, 107, 93, 89, 110, -117, 109, 107,
                124, -115, -114, -128, 59, 96, -119, -111, 59, 113,
                124, -115, -124, 124, 125, -121, -128
        };
        stringBytes = bytes;
    }
}
