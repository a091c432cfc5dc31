package com.jalveren.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.jalveren.ads.internal.api.NativeAdBaseApi;
import com.jalveren.ads.internal.protocol.AdPlacementType;
import com.jalveren.ads.redexgen.core.AdImageLoaderFactory;
import com.jalveren.ads.redexgen.core.NativeAdHostListener;
import com.jalveren.ads.redexgen.core.NativeAdImpl;
import com.jalveren.ads.redexgen.core.NativeAdInternalListener;

import java.util.List;

// A host's native ad: it loads the ad for a placement, and shows the ad's assets in the host's own views.
public abstract class NativeAdBase {
    // Whether the ad's images and video are cached before the ad counts as loaded.
    public enum MediaCacheFlag {
        NONE,
        ALL
    }

    public final NativeAdImpl nativeAdApi;
    @Nullable
    public NativeAdHostListener adListener;

    public NativeAdBase(Context context, String placementId) {
        this(new NativeAdImpl(AdImageLoaderFactory.create(context), null, placementId, NativeAdImpl.defaultFlags(), null));
    }

    public NativeAdBase(NativeAdImpl nativeAdApi) {
        this.nativeAdApi = nativeAdApi;
        // The impression reaches the host's listener through the ad's internal listener.
        nativeAdApi.setInternalAdListener(new NativeAdInternalListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onImpression() {
                if (adListener != null) {
                    adListener.onLoggingImpression();
                }
            }
        });
    }

    public abstract AdPlacementType getPlacementType();

    public final NativeAdBaseApi getInternalNativeAd() {
        return this.nativeAdApi;
    }

    public final void setAdListener(@Nullable NativeAdHostListener listener) {
        this.adListener = listener;
        this.nativeAdApi.setAdListener(listener);
    }

    public final void loadAd() {
        loadAd(MediaCacheFlag.ALL);
    }

    public final void loadAd(MediaCacheFlag mediaCacheFlag) {
        this.nativeAdApi.loadAd(mediaCacheFlag, getPlacementType());
    }

    public final boolean isAdLoaded() {
        return this.nativeAdApi.isAdLoaded();
    }

    @Nullable
    public final String getAdvertiserName() {
        return this.nativeAdApi.getAdvertiserName();
    }

    @Nullable
    public final String getAdBodyText() {
        return this.nativeAdApi.getAdBodyText();
    }

    @Nullable
    public final String getAdCallToAction() {
        return this.nativeAdApi.getAdCallToAction();
    }

    @Nullable
    public final String getAdChoicesText() {
        return this.nativeAdApi.getAdChoicesText();
    }

    @Nullable
    public final String getSponsoredTranslation() {
        return this.nativeAdApi.getSponsoredTranslation();
    }

    // Registers the host's views for the ad: clicks on the clickable views, the impression once they show.
    public final void registerViewForInteraction(View view, @Nullable ImageView iconView, @Nullable List<View> clickableViews) {
        this.nativeAdApi.registerViewForInteraction(view, iconView, clickableViews);
    }

    public final void unregisterView() {
        this.nativeAdApi.unregisterView();
    }

    public final void destroy() {
        this.nativeAdApi.destroy();
    }
}
