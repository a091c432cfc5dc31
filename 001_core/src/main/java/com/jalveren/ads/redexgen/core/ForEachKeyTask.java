/*
 * Background cache task that waits on readyLatch, which SetConfigTask opens, then, holding the
 * adCache lock, walks every cached ad id and passes each entry to AdCacheIndex.updateEntry with a
 * flag marking whether that id equals targetKey. Afterwards it persists the ids and saves the
 * index.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;

public final class ForEachKeyTask extends AdTask {
    public static byte[] strBytes;
    public final String targetKey;

    // Decodes an obfuscated string stored in strBytes.
    public static String decodeString(int startPos, int length, int key) {
        byte[] copyOf = Arrays.copyOfRange(strBytes, startPos, startPos + length);
        int position = 0;
        while (!(position >= copyOf.length)) {
            // Each copied byte is XORed with key and then 31; strBytes itself is left as is.
            copyOf[position] = (byte) ((copyOf[position] ^ key) ^ 31);
            position++;
        }
        return new String(copyOf);
    }

    public static void initStrBytes() {
        strBytes = new byte[17];
    }

    static {
        initStrBytes();
    }

    public ForEachKeyTask(String targetKey) {
        this.targetKey = targetKey;
    }

    @Override
    public final void run() {
        try {
            AdCacheIndex.readyLatch.await();
            synchronized (AdCacheIndex.adCache) {
                Iterator<String> keyIterator = AdCacheIndex.adCache.getEntries().keys();
                while (keyIterator.hasNext()) {
                    String adId = keyIterator.next();
                    // The check is on targetKey, not adId, so when targetKey has no entry the loop
                    // visits every key without updating any.
                    if (AdCacheIndex.hasEntryFor(this.targetKey)) {
                        AdCacheIndex.updateEntry((AdCacheEntry) AdCacheIndex.adCache.getEntries().get(adId), adId, adId.equals(this.targetKey));
                    }
                }
                AdCacheIndex.adCache.persistIds();
                AdCacheIndex.save();
            }
        } catch (InterruptedException exc) {
            // An interrupt only logs a warning; persistIds and save are skipped.
            AdCacheIndex.context.getErrorReporter().
                    logWarning(decodeString(0, 17, 62), ErrorCodes.CACHE_INTERRUPTED, new AdException(exc));
        } catch (JSONException exc2) {
            // A JSON failure clears the cache files before the warning is logged.
            AdCacheIndex.clearFiles();
            AdCacheIndex.context.getErrorReporter().logWarning(decodeString(0, 17, 62), ErrorCodes.CACHE_JSON_ERROR, new AdException(exc2));
        }
    }
}
