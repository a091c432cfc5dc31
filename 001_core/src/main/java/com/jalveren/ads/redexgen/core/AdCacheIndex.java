/*
 * Keeps a static AdIdStore of ad unit ids and cache entries in step with two files in the
 * context's files directory. init must run before the file helpers, since they all read context;
 * it also queues a SingletonInitializer on the I/O executor. initialize then sets the enabled flag
 * and, only when enabled, queues SetConfigTask; the pending-file methods are ignored while the
 * flag is false. The synchronized static methods share the class lock, so loads, saves, clears,
 * writes and id updates never overlap.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdCacheIndex {

    public static boolean enabled;
    public static AdIdStore adCache;
    public static AdContext context;
    @Nullable
    public static String pendingFile;
    public static byte[] encodedStrings;
    public static final String TAG;
    public static CountDownLatch loadLatch;
    public static CountDownLatch readyLatch;

    static {
        // The table is filled before anything else in this block, because decodeString reads it.
        initEncodedStrings();
        TAG = AdCacheIndex.class.getSimpleName();
        loadLatch = new CountDownLatch(1);
        readyLatch = new CountDownLatch(1);
    }

    public static String getCachedIds() {
        // Without a store, a fixed string from the table is returned in place of the serialized
        // ids.
        return adCache != null ? adCache.getSerializedIds() : decodeString(0, 2, 121);
    }

    /**
     * Returns the file's whole text, or the default contents when the file is missing, empty or
     * unreadable; read failures are logged as warnings and never thrown.
     */
    public static String readFileContents(String fileName) {
        String logTag = decodeString(2, 17, 80);
        File file = new File(context.getFilesDir(), fileName);
        String contents = decodeString(0, 0, 59);
        // A zero-length file returns the default without being opened.
        if (!file.exists() || !(file.length() > 0)) {
            return contents;
        }
        try (FileInputStream stream = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            stream.read(bytes);
            contents = new String(bytes, decodeString(50, 5, 88));
        } catch (FileNotFoundException e) {
            context.getErrorReporter().logWarning(logTag, ErrorCodes.FILE_NOT_FOUND, new AdException(e));
        } catch (IOException e) {
            context.getErrorReporter().logWarning(logTag, ErrorCodes.FILE_IO_FAILURE, new AdException(e));
        }
        return contents;
    }

    public static void flushPendingFile() {
        // Does nothing while disabled or when no ad unit id is pending; the id is copied to a
        // local so the queued task keeps the value seen here even if pendingFile changes later.
        if (!isEnabled() || pendingFile == null) {
            return;
        }
        final String pending = pendingFile;
        AdExecutors.ioExecutor.execute(new RecordTimeTask(pending));
    }

    public static void load() {
        loadFromFiles();
    }

    public static void save() {
        saveToFiles();
    }

    public static synchronized void clearFiles() {
        // These are the same two file names that loadFromFiles reads and saveToFiles writes.
        AdCacheIndex.deleteFile(decodeString(32, 18, 105));
        AdCacheIndex.deleteFile(decodeString(19, 13, 56));
    }

    public static synchronized void loadFromFiles() {
        try {
            // A JSONException from either read clears both files, so the next load finds them
            // missing and gets the default contents instead of failing again.
            adCache.loadIds(readFileContents(decodeString(19, 13, 56)));
            adCache.loadEntries(readFileContents(decodeString(32, 18, 105)));
        } catch (JSONException e) {
            clearFiles();
            context.getErrorReporter().logWarning(decodeString(2, 17, 80), ErrorCodes.JSON_PARSE_FAILURE, new AdException(e));
        }
    }

    public static synchronized void saveToFiles() {
        // Each write logs its own failure, so the ids file can be written while the entries file
        // is not, or the reverse.
        AdCacheIndex.writeFile(decodeString(19, 13, 56), getCachedIds().getBytes());
        AdCacheIndex.writeFile(decodeString(32, 18, 105), adCache.getEntries().toString().getBytes());
    }

    public static void updateEntry(AdCacheEntry cacheEntryObj, String adUnitId, boolean isRetained) {
        updateEntryState(cacheEntryObj, adUnitId, isRetained);
    }

    /**
     * The retained flag is set first so the check below sees it. A retained entry keeps its id
     * even when expired; otherwise the id stays only while isLoaded holds. For example,
     * lastAccessTime 1000 and timeToLive 60 keep it while the current time in seconds is below
     * 1060.
     */
    public static synchronized void updateEntryState(AdCacheEntry cacheEntryObj, String adUnitId, boolean isRetained) {
        cacheEntryObj.setRetained(isRetained);
        if (cacheEntryObj.isRetained() || cacheEntryObj.isLoaded()) {
            adCache.addId(adUnitId);
        } else {
            adCache.removeId(adUnitId);
        }
    }

    /**
     * pendingFile is reset before the initializer is queued.
     */
    public static synchronized void init(AdContext adSdkContext) {
        context = adSdkContext;
        pendingFile = null;
        AdExecutors.ioExecutor.execute(new SingletonInitializer());
    }

    /**
     * Because enabled starts false and only initialize sets it, calls made before initialize are
     * dropped.
     */
    public static void setPendingFile(String adUnitId) {
        if (!isEnabled()) {
            return;
        }
        pendingFile = adUnitId;
        AdExecutors.ioExecutor.execute(new ForEachKeyTask(adUnitId));
    }

    /**
     * A missing file is skipped, and the result of delete is not checked.
     */
    public static void deleteFile(String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Replaces any earlier contents of the file; open and write failures are logged rather than
     * thrown.
     */
    public static synchronized void writeFile(String fileName, byte[] bytes) {
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(bytes);
        } catch (FileNotFoundException e) {
            context.getErrorReporter().logWarning(decodeString(2, 17, 80), ErrorCodes.FILE_NOT_FOUND, new AdException(e));
        } catch (IOException e) {
            context.getErrorReporter().logWarning(decodeString(2, 17, 80), ErrorCodes.FILE_IO_FAILURE, new AdException(e));
        }
    }

    public static void initialize(JSONObject config) {
        // checkEnabled reads context, so init must already have run; the flag is stored even when
        // it is false.
        enabled = AdConfigChecks.checkEnabled(context);
        if (enabled) {
            AdExecutors.ioExecutor.execute(new SetConfigTask(config));
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * True only when the value stored under the key is an AdCacheEntry; a JSONException from the
     * lookup is logged and gives false.
     */
    public static boolean hasEntry(String key) {
        boolean found = false;
        try {
            found = adCache.getEntries().get(key) instanceof AdCacheEntry;
        } catch (JSONException e) {
            context.getErrorReporter().logWarning(decodeString(2, 17, 80), ErrorCodes.JSON_PARSE_FAILURE, new AdException(e));
        }
        return found;
    }

    public static boolean hasEntryFor(String key) {
        return hasEntry(key);
    }

    // Recovers a string from the encoded table by XOR-ing each byte with the key.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0xc);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[55];
    }

}
