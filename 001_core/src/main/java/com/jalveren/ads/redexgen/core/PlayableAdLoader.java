/*
 * Queues a playable ad's assets into an AdCacheRequest and reports the outcome through an
 * AdLoadListener. There are two early exits. When the skip check passes, the listener gets
 * onSuccess with nothing queued. When the creative has no playable data, it gets CACHE_ERROR.
 * Otherwise the playable URL is queued only for CONTENT or VIDEO cache types, and two images are
 * always queued. start then hands the listener on to a PlayableLoadTask.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.NonNull;

import com.jalveren.ads.AdError;

import java.util.Arrays;

public final class PlayableAdLoader {
    public static void loadPlayableAd(@NonNull final AdContext context, @NonNull final FullscreenAdData adData, final boolean isCached, @NonNull final AdLoadListener nextTaskListener) {
        if (AdConfigChecks.shouldSkipPlayableCaching(context)) {
            nextTaskListener.onSuccess();
            return;
        }
        final AdCacheRequest requestQueue = new AdCacheRequest(context);
        final PlayableAdData playableAdData = adData.getAdInfo().getCreative().getPlayableData();
        requestQueue.setEventTracker(new EventTracker(adData.getClientToken(), context.getEventLogger()));
        // Each early path gives the listener exactly one callback and returns before anything is
        // queued or started.
        if (playableAdData == null) {
            nextTaskListener.onError(AdError.CACHE_ERROR);
            return;
        }
        final CacheEntryRequest cacheEntryRequest = new CacheEntryRequest(playableAdData.getPlayableUrl(), adData.getPlacementId(), context.getSessionTag());
        // hasAssetName is set on every path; assetName is filled only when the config check below
        // passes.
        cacheEntryRequest.hasAssetName = true;
        if (AdConfigChecks.shouldNamePlayableAsset(context)) {
            cacheEntryRequest.assetName = decodeString(0, 5, 30);
        }
        // Any other cache type adds no asset entry, so only the two images are fetched.
        switch (playableAdData.getCacheType()) {
            case CONTENT:
            case VIDEO:
                requestQueue.addAsset(cacheEntryRequest);
                break;
            default:
                break;
        }
        requestQueue.addImage(new AdRequestInfo(adData.getImageProvider().getUrl(), -1, -1, adData.getPlacementId(), context.getSessionTag()));
        requestQueue.addImage(new AdRequestInfo(playableAdData.getImageUrl(), -1, -1, adData.getPlacementId(), context.getSessionTag()));
        // nextTaskListener goes into PlayableLoadTask, so on this path the final callback comes
        // from that task, not from this method.
        requestQueue.start(new PlayableLoadTask(context, nextTaskListener, requestQueue, playableAdData, isCached, null), new CacheListener(adData.getPlacementId(), context.getSessionTag()));
    }

    // Each stored byte is XOR-ed with the seed and 0x20.
    public static String decodeString(final int offset, final int length, final int seed) {
        final byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // XOR with the same seed and 0x20 is its own inverse, so applying it twice restores
            // the stored byte.
            bytes[i] = (byte) (bytes[i] ^ seed ^ 0x20);
        }
        return new String(bytes);
    }

    public static byte[] encodedStrings;

    public static void initStringTable() {
        encodedStrings = new byte[]{16, 86, 74, 83, 82};
    }

    static {
        // Fills the table on class load, before loadPlayableAd can call decodeString.
        initStringTable();
    }
}
