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
            AdCacheManager2.readyLatch.await();
            synchronized (AdCacheManager2.adCache) {
                Iterator<String> keyIterator = AdCacheManager2.adCache.getEntries().keys();
                while (keyIterator.hasNext()) {
                    String adId = keyIterator.next();
                    if (AdCacheManager2.hasEntryFor(this.targetKey)) {
                        AdCacheManager2.updateEntry((AdCacheEntry) AdCacheManager2.adCache.getEntries().get(adId), adId, adId.equals(this.targetKey));
                    }
                }
                AdCacheManager2.adCache.persistIds();
                AdCacheManager2.save();
            }
        } catch (InterruptedException exc) {
            AdCacheManager2.context.getErrorReporter().
                    logWarning(decodeString(0, 17, 62), ErrorCodes.CACHE_INTERRUPTED, new AdException(exc));
        } catch (JSONException exc2) {
            AdCacheManager2.clearFiles();
            AdCacheManager2.context.getErrorReporter().logWarning(decodeString(0, 17, 62), ErrorCodes.CACHE_JSON_ERROR, new AdException(exc2));
        }
    }
}
