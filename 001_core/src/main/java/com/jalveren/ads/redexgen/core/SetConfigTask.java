/*
 * Applies a JSON configuration to the ad cache and then opens readyLatch, which ForEachKeyTask and
 * RecordTimeTask wait on. Because it first waits on loadLatch, the order is load, then configure,
 * then those tasks.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetConfigTask extends AdTask {
    public static byte[] strBytes;
    public final JSONObject config;

    // Decodes an obfuscated string stored in strBytes.
    public static String decodeString(int startPos, int length, int key) {
        byte[] copyOf = Arrays.copyOfRange(strBytes, startPos, startPos + length);
        int position = 0;
        while (!(position >= copyOf.length)) {
            // Subtracts key and then 2 from each copied byte, wrapping within the byte range.
            copyOf[position] = (byte) (copyOf[position] - key - 2);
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

    public SetConfigTask(JSONObject config2) {
        this.config = config2;
    }

    @Override
    public final void run() {
        try {
            AdCacheIndex.loadLatch.await();
            synchronized (AdCacheIndex.adCache) {
                AdCacheIndex.adCache.setConfig(this.config);
                // Reached only when setConfig succeeds; on a JSONException or an interrupt this
                // task does not lower the count.
                AdCacheIndex.readyLatch.countDown();
            }
        } catch (InterruptedException e) {
            AdCacheIndex.context.getErrorReporter().
                    logWarning(decodeString(0, 17, 17), ErrorCodes.CACHE_INTERRUPTED, new AdException(e));
        } catch (JSONException e2) {
            AdCacheIndex.clearFiles();
            AdCacheIndex.context.getErrorReporter().
                    logWarning(decodeString(0, 17, 17), ErrorCodes.CACHE_JSON_ERROR, new AdException(e2));
        }
    }
}
