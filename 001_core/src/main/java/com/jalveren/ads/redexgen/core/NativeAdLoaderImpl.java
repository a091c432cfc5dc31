/*
 * Connects the ad fetcher to a NativeAdsManager. On a fetch, it can queue each ad's icon, cover
 * image and video for caching, then starts the cache request with a NativeAdsLoader that builds
 * the manager's ads when caching ends. Errors are posted to the UI thread as an AdErrorTask. The
 * helper classes read the manager and context through the static getters.
 */
package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;

import com.jalveren.ads.NativeAdBase;
import com.jalveren.ads.NativeAdsManager;

import java.util.Arrays;
import java.util.List;

public final class NativeAdLoaderImpl implements AdLoaderListener {
    public static byte[] encodedStrings;
    public NativeAdsManager loader;
    public AdContext adContext;
    public final NativeAdBase.MediaCacheFlag cacheFlag;

    static {
        initStrings();
    }

    public NativeAdLoaderImpl(NativeAdsManager loader, AdContext context, NativeAdBase.MediaCacheFlag cacheFlag) {
        this.loader = loader;
        this.adContext = context;
        this.cacheFlag = cacheFlag;
    }

    public static NativeAdsManager getLoader(NativeAdLoaderImpl impl) {
        return impl.loader;
    }

    public static AdContext getAdContext(NativeAdLoaderImpl impl) {
        return impl.adContext;
    }

    @Override
    public final void onError(InternalAdError adError) {
        UiThreadPoster.post(new AdErrorTask(this, adError));
    }

    @Override
    public final void onAdsFetched(List<NativeAdData> list) {
        AdCacheRequest cacheRequest = new AdCacheRequest(this.adContext);
        // placementId starts as a decoded value and is replaced by the first ad's id; a later ad
        // replaces it again only if the current value still equals that decoded value, so ads with
        // ids X and Y leave X unless X itself equals it.
        String placementId = decode(0, 7, 38);
        for (NativeAdData adData : list) {
            if (decode(0, 7, 38).equals(placementId)) {
                placementId = adData.getAdId();
            }
            // Media is queued only when the cache flag is ALL; under any other flag the request is
            // still started, just with nothing added, and the full ad list still reaches the
            // loader.
            if (this.cacheFlag.equals(NativeAdBase.MediaCacheFlag.ALL)) {
                if (adData.getIcon() != null) {
                    cacheRequest.addImage(new AdRequestInfo(adData.getIcon().getUrl(), adData.getIcon().getHeight(), adData.getIcon().getWidth(), adData.getAdId(), decode(7, 6, 21)));
                }
                if (adData.getCoverImage() != null) {
                    cacheRequest.addImage(new AdRequestInfo(adData.getCoverImage().getUrl(), adData.getCoverImage().getHeight(), adData.getCoverImage().getWidth(), adData.getAdId(), decode(7, 6, 21)));
                }
                if (!TextUtils.isEmpty(adData.getVideoUrl())) {
                    cacheRequest.addVideo(new CacheEntryRequest(adData.getVideoUrl(), adData.getAdId(), decode(7, 6, 21), adData.getVideoDuration()));
                }
            }
        }
        cacheRequest.start(new NativeAdsLoader(this, list), new CacheListener(placementId, decode(7, 6, 21)));
    }

    // Decodes an obfuscated string from the byte table.
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 104);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[13];
    }
}
