/*
 * Records an access to one cached ad. After readyLatch opens, it stamps the entry for key with the
 * current time in seconds, tells the cache about the access, then persists the ids and saves the
 * index; unknown keys are skipped and nothing is saved.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

import org.json.JSONException;

public final class RecordTimeTask extends AdTask {
    public static byte[] strBytes;
    public final String key;

    public static void initStrBytes() {
        strBytes = new byte[17];
    }

    static {
        initStrBytes();
    }

    public RecordTimeTask(String key2) {
        this.key = key2;
    }

    // Decodes an obfuscated string stored in strBytes.
    public static String decodeString(int startPos, int length, int key) {
        byte[] copyOf = Arrays.copyOfRange(strBytes, startPos, startPos + length);
        int position = 0;
        while (!(position >= copyOf.length)) {
            // Subtracts key and then 66 from each copied byte, wrapping within the byte range.
            copyOf[position] = (byte) (copyOf[position] - key - 66);
            position++;
        }
        return new String(copyOf);
    }

    @Override
    public final void run() {
        // Decoded once before the try, so both catch branches share the same message.
        String recordTime = decodeString(0, 17, 1);
        try {
            AdCacheIndex.readyLatch.await();
            if (AdCacheIndex.hasEntryFor(this.key)) {
                ((AdCacheEntry) AdCacheIndex.adCache.getEntries().get(this.key)).setLastAccessTime((int) (System.currentTimeMillis() / 1000L));
                AdCacheIndex.adCache.recordAccess(this.key);
                AdCacheIndex.adCache.persistIds();
                AdCacheIndex.save();
            }
        } catch (InterruptedException exc) {
            AdCacheIndex.context.getErrorReporter().
                    logWarning(recordTime, ErrorCodes.CACHE_INTERRUPTED, new AdException(exc));
        } catch (JSONException exc2) {
            // On a JSON failure the cache files are cleared before logging.
            AdCacheIndex.clearFiles();
            AdCacheIndex.context.getErrorReporter().
                    logWarning(recordTime, ErrorCodes.CACHE_JSON_ERROR, new AdException(exc2));
        }
    }
}
