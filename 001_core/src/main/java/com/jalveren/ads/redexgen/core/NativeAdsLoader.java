/*
 * Turns the fetched ad data into NativeAd objects on the manager once caching ends, then posts
 * AdsLoadedTask to the UI thread.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.NativeAd;

import java.util.List;

public final class NativeAdsLoader implements NativeAdsLoadListener {
    public final NativeAdLoaderImpl owner;
    public final List<NativeAdData> adapters;

    public NativeAdsLoader(NativeAdLoaderImpl owner, List<NativeAdData> adapters) {
        this.owner = owner;
        this.adapters = adapters;
    }

    /**
     * The manager is cleared and its index reset to 0 before adding, so each build replaces the
     * previous ads; both load callbacks call this, so a success followed by a complete builds
     * twice.
     */
    private void buildNativeAds() {
        NativeAdLoaderImpl.getLoader(this.owner).setLoading(true);
        NativeAdLoaderImpl.getLoader(this.owner).clear();
        NativeAdLoaderImpl.getLoader(this.owner).setIndex(0);
        for (NativeAdData adAdapter : this.adapters) {
            NativeAdLoaderImpl.getLoader(this.owner).addAd(new NativeAd(NativeAdLoaderImpl.getAdContext(this.owner), new NativeAdImpl(NativeAdLoaderImpl.getAdContext(this.owner), adAdapter, null, NativeAdImpl.defaultFlags(), NativeAdLoaderImpl.getLoader(this.owner).getRequestParams())));
        }
        UiThreadPoster.post(new AdsLoadedTask(this));
    }

    @Override
    public final void onLoadSuccess() {
        buildNativeAds();
    }

    @Override
    public final void onLoadComplete() {
        buildNativeAds();
    }
}
