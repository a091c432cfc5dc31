/*
 * Fixes one request config from a placement id and a requested count. Each loadAds call starts an
 * AdLoader whose listener, a NativeAdLoaderImpl given this manager, can fill the manager through
 * clear, addAd, setIndex and setLoading. Hosts then take ads with nextNativeAd, which cycles
 * through the list starting at index. All state sits in public fields that these methods read and
 * write.
 */
package com.jalveren.ads;

import android.content.Context;
import android.support.annotation.Nullable;

import com.jalveren.ads.internal.protocol.AdPlacementType;
import com.jalveren.ads.redexgen.core.AdContext;
import com.jalveren.ads.redexgen.core.AdImageLoaderFactory;
import com.jalveren.ads.redexgen.core.AdLoader;
import com.jalveren.ads.redexgen.core.AdPlacement;
import com.jalveren.ads.redexgen.core.AdRequestConfig;
import com.jalveren.ads.redexgen.core.BidPayload;
import com.jalveren.ads.redexgen.core.NativeAdLoaderImpl;

import java.util.ArrayList;
import java.util.List;

// Loads several native ads of a placement at once and hands them out in turn.
public final class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    public final AdContext context;
    public final AdRequestConfig requestParams;
    /**
     * Shared with the loader callback. When the list is non-empty, index must stay in 0..size-1.
     */
    public final List<NativeAd> ads = new ArrayList<>();
    public int index;
    public boolean loaded;
    @Nullable
    public Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.context = AdImageLoaderFactory.create(context);
        // The requested count is carried in the config, together with the placement id, the
        // default placement and NATIVE.
        this.requestParams = new AdRequestConfig(placementId, AdPlacement.DEFAULT, AdPlacementType.NATIVE, null, numAdsRequested);
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Nullable
    public final Listener getListener() {
        return this.listener;
    }

    public final void loadAds() {
        loadAds(NativeAdBase.MediaCacheFlag.ALL);
    }

    public final void loadAds(NativeAdBase.MediaCacheFlag cacheFlag) {
        // Each call makes a new loader, so repeated calls run separate loads that all report into
        // this manager.
        AdLoader loader = new AdLoader(this.context, this.requestParams);
        loader.setAdsListener(new NativeAdLoaderImpl(this, this.context, cacheFlag));
        loader.loadAd(new BidPayload(), null);
    }

    public final AdRequestConfig getRequestParams() {
        return this.requestParams;
    }

    /**
     * Despite its name, this sets the loaded flag that isLoaded returns.
     */
    public final void setLoading(boolean loaded) {
        this.loaded = loaded;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final void clear() {
        this.ads.clear();
    }

    /**
     * There is no bounds check. nextNativeAd needs 0 <= index < size on a non-empty list, or get
     * throws IndexOutOfBoundsException.
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    public final void addAd(NativeAd ad) {
        this.ads.add(ad);
    }

    /**
     * Returns the list size. addAd does no duplicate check, so this counts entries as they were
     * added.
     */
    public final int getUniqueNativeAdCount() {
        return this.ads.size();
    }

    // The next of the loaded ads, round the list; null when none loaded.
    @Nullable
    public final NativeAd nextNativeAd() {
        if (this.ads.isEmpty()) {
            return null;
        }
        // With 3 ads and index 2, this returns ads[2] and index wraps to (2 + 1) % 3 = 0, so the
        // next call returns ads[0].
        NativeAd ad = this.ads.get(this.index);
        this.index = (this.index + 1) % this.ads.size();
        return ad;
    }
}
