/*
 * Adds a session's icon, its video and main image, and each extra image URL to an AdCacheRequest,
 * in that order. All requests carry the same placement ID and the same decoded tag. The video goes
 * in through addVideo together with its video time, and every image goes in through
 * addOptionalImage.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.NonNull;

import java.util.Arrays;

public final class PlayableResourceQueuer {
    public static void queuePlayableResources(@NonNull final AdCacheRequest requestQueue, @NonNull final AdSession adSession) {
        // The icon is requested at ImageDefaults.SIZE for both dimensions.
        requestQueue.addOptionalImage(new AdRequestInfo(adSession.getIcon().getUrl(), ImageDefaults.SIZE, ImageDefaults.SIZE, adSession.getPlacementId(), decodeString(0, 14, 110)));
        requestQueue.addVideo(new CacheEntryRequest(adSession.getAdInfo().getMedia().getVideoUrl(), adSession.getPlacementId(), decodeString(0, 14, 110), adSession.getAdInfo().getMedia().getVideoTime()));
        // Each dimension is capped at the display size; for example, a media height of 2000 on a
        // display 1920 pixels high gives 1920.
        requestQueue.addOptionalImage(new AdRequestInfo(adSession.getAdInfo().getMedia().getImageUrl(), DisplayClamp.clampHeight(adSession.getAdInfo().getMedia()), DisplayClamp.clampWidth(adSession.getAdInfo().getMedia()), adSession.getPlacementId(), decodeString(0, 14, 110)));
        // Extra images are queued at -1 for both sizes, and an empty URL list adds nothing.
        for (final String url : adSession.getAdInfo().getImages().getUrls()) {
            requestQueue.addOptionalImage(new AdRequestInfo(url, -1, -1, adSession.getPlacementId(), decodeString(0, 14, 110)));
        }
    }

    // Each stored byte is shifted by the seed plus 88.
    public static String decodeString(final int offset, final int length, final int seed) {
        final byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // The byte cast keeps the low eight bits, so subtracting the seed and 88 wraps modulo
            // 256.
            bytes[i] = (byte) (bytes[i] - seed - 88);
        }
        return new String(bytes);
    }

    public static byte[] encodedStrings;

    public static void initStringTable() {
        encodedStrings = new byte[]{56, 43, 61, 39, 56, 42, 43, 42, 37, 60, 47, 42, 43, 53};
    }

    static {
        // Fills the table on class load, before queuePlayableResources reads it.
        initStringTable();
    }
}
