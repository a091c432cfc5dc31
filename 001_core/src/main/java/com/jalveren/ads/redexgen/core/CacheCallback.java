/*
 * Handles the result of caching one NativeAdData for a NativeAdImpl. On success, the group becomes
 * the ad's pending data. The internal and public load callbacks then fire only when shouldNotify
 * is set, and the public listener may also be told that media has downloaded. onLoadComplete
 * handles failure: it destroys and clears any pending data, logs a cache-failure error with the
 * elapsed load time, and reports the same error to the public listener.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.NativeAdBase;
import com.jalveren.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

public final class CacheCallback implements NativeAdsLoadListener {

    public static byte[] stringTable;

    public final NativeAdData adGroup;
    public final NativeAdImpl adView;
    public final boolean shouldNotify;

    static {
        initStringTable();
    }

    public CacheCallback(NativeAdImpl adView, NativeAdData group, boolean shouldNotify) {
        this.adView = adView;
        this.adGroup = group;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public final void onLoadSuccess() {
        // The group is stored before any listener runs, so callbacks already see it as the ad's
        // pending data.
        this.adView.pendingAdData = this.adGroup;
        if (this.shouldNotify && NativeAdImpl.getInternalAdListener(this.adView) != null) {
            NativeAdImpl.getInternalAdListener(this.adView).onAdLoaded();
        }
        if (NativeAdImpl.getAdListener(this.adView) != null) {
            // onMediaDownloaded fires only when the cache flag is ALL and the ad is not yet marked
            // as downloaded. It does not depend on shouldNotify.
            if (NativeAdImpl.getMediaCacheFlag(
                    this.adView).equals(NativeAdBase.MediaCacheFlag.ALL)
                    && !NativeAdImpl.hasMediaDownloaded(this.adView)) {
                NativeAdImpl.getAdListener(this.adView).onMediaDownloaded();
            }
            // With shouldNotify false, caching completes silently apart from the media-downloaded
            // case.
            if (this.shouldNotify) {
                NativeAdImpl.getAdListener(this.adView).onAdLoaded();
            }
        }
    }

    @Override
    public final void onLoadComplete() {
        // The field is nulled after destroy so a destroyed group does not stay referenced as
        // pending data.
        if (this.adView.pendingAdData != null) {
            this.adView.pendingAdData.destroy();
            this.adView.pendingAdData = null;
        }
        AdErrorType error = AdErrorType.CACHE_FAILURE_ERROR;
        // The same decoded message goes to both the event logger and the error passed to the
        // listener.
        String message = decodeString(0, 27, 24);
        NativeAdImpl.getAdContextOf(this.adView).getEventLogger().logAdLoadError(
                Clock.elapsedSince(NativeAdImpl.getLoadStartTime(this.adView)),
                error.getErrorCode(),
                message, error.isPublicError());
        if (NativeAdImpl.getAdListener(this.adView) != null) {
            // The listener receives a freshly created InternalAdError built from the cache-failure
            // type and that message.
            NativeAdImpl.getAdListener(this.adView).onError(InternalAdError.create(error, message));
        }
    }

    // Decodes a slice of the string table with the given key
    public static String decodeString(int offset, int length, int key) {
        // Copies bytes from offset up to offset + length - 1; for example, (0, 27) covers the
        // whole 27-byte table. Bytes past the table's end come back as zeros.
        byte[] bytes = Arrays.copyOfRange(stringTable, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // Shifts each byte down by key plus 88, wrapping to a byte, before building a String
            // with the default charset.
            bytes[index] = (byte) (bytes[index] - key - 88);
        }
        return new String(bytes);
    }

    public static void initStringTable() {
        stringTable = new byte[27];
    }
}
