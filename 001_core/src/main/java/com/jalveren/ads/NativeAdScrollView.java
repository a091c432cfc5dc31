package com.jalveren.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.jalveren.ads.internal.api.NativeAdScrollViewApi;
import com.jalveren.ads.redexgen.core.NativeAdScrollViewImpl;

// Pages through the loaded ads of a NativeAdsManager, each in the host's view or the SDK's template.
public final class NativeAdScrollView extends LinearLayout {
    public static final int DEFAULT_MAX_ADS = 10;

    // Makes the host's view for an ad, and releases it when its page goes.
    public interface AdViewProvider {
        View createView(NativeAd nativeAd, int position);

        void destroyView(NativeAd nativeAd, View view);
    }

    public final NativeAdScrollViewApi nativeAdScrollViewApi;

    public NativeAdScrollView(Context context, NativeAdsManager nativeAdsManager, AdViewProvider adViewProvider) {
        super(context);
        this.nativeAdScrollViewApi = new NativeAdScrollViewImpl(this, context, nativeAdsManager, adViewProvider, 0, null, null, DEFAULT_MAX_ADS);
    }

    public NativeAdScrollView(Context context, NativeAdsManager nativeAdsManager, NativeAdView.Type type, @Nullable NativeAdViewAttributes attributes) {
        super(context);
        this.nativeAdScrollViewApi = new NativeAdScrollViewImpl(this, context, nativeAdsManager, null, 0, type, attributes, DEFAULT_MAX_ADS);
    }
}
