/*
 * Builds a paging layout of native ads and adds it to a NativeAdScrollView, once the ads manager
 * reports it is loaded. The constructor checks its inputs, stores the manager, attributes, view
 * provider, ad type and ad cap, then builds an adapter over this instance and a MaxHeightLayout to
 * host it. The static accessors hand those stored fields to any caller holding an instance. The
 * height cap, adapter and inset are all set before loadAds runs and before the layout joins the
 * parent view.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.support.annotation.Nullable;

import com.jalveren.ads.NativeAdScrollView;
import com.jalveren.ads.NativeAdView;
import com.jalveren.ads.NativeAdViewAttributes;
import com.jalveren.ads.NativeAdsManager;
import com.jalveren.ads.internal.api.NativeAdScrollViewApi;

import java.util.Arrays;

public final class NativeAdScrollViewImpl implements NativeAdScrollViewApi {
    public static byte[] encodedStrings;
    public final AdContext imageLoader;
    public final NativeAdsManager adsManager;
    public final NativeAdViewAttributes attributes;
    public final int maxAdCount;
    public final MaxHeightLayout pager;
    @Nullable
    public final NativeAdScrollView.AdViewProvider viewProvider;
    @Nullable
    public final NativeAdView.Type adType;

    static {
        initEncodedStrings();
    }

    public NativeAdScrollViewImpl(NativeAdScrollView view, Context context,
                                  NativeAdsManager adsManager, @Nullable NativeAdScrollView.AdViewProvider viewProvider, int maxHeightDp, @Nullable NativeAdView.Type adType, NativeAdViewAttributes attributes, int maxAdCount) {
        // The manager must already be loaded, so building this object never triggers a load;
        // otherwise an IllegalStateException is thrown.
        if (!adsManager.isLoaded()) {
            throw new IllegalStateException(decodeString(74, 27, 97));
        }
        // At least one way to size ads is required: an ad type, a view provider, or a positive
        // maximum height.
        if (adType == null && viewProvider == null && maxHeightDp <= 0) {
            throw new IllegalArgumentException(decodeString(0, 74, 31));
        }
        this.imageLoader = AdImageLoaderFactory.create(context);
        this.adsManager = adsManager;
        this.attributes = attributes;
        this.viewProvider = viewProvider;
        this.adType = adType;
        this.maxAdCount = maxAdCount;
        NativeAdPagerAdapter adapter = new NativeAdPagerAdapter(this);
        this.pager = new MaxHeightLayout(context);
        // The ad type's height wins over maxHeightDp, converted from dp to pixels, e.g. 300 dp at
        // density 2.0 gives 600 px; with only a view provider, no cap is set.
        if (adType != null) {
            MaxHeightLayout.setMaxChildHeight(pager, (int) (adType.getHeight() * ViewUtils.density));
        } else if (maxHeightDp > 0) {
            MaxHeightLayout.setMaxChildHeight(pager, (int) (maxHeightDp * ViewUtils.density));
        }
        pager.setAdapter(adapter);
        setInset(20);
        // Runs after setAdapter, so the pager already holds the adapter that loads the ads.
        adapter.loadAds();
        view.addView(pager);
    }

    /**
     * These static accessors read the final fields of the given instance.
     */
    public static int getMaxAdCount(NativeAdScrollViewImpl adScrollView) {
        return adScrollView.maxAdCount;
    }

    public static NativeAdScrollView.AdViewProvider getViewProvider(NativeAdScrollViewImpl adScrollView) {
        return adScrollView.viewProvider;
    }

    public static NativeAdView.Type getAdType(NativeAdScrollViewImpl adScrollView) {
        return adScrollView.adType;
    }

    public static NativeAdViewAttributes getAttributes(NativeAdScrollViewImpl adScrollView) {
        return adScrollView.attributes;
    }

    public static NativeAdsManager getAdsManager(NativeAdScrollViewImpl adScrollView) {
        return adScrollView.adsManager;
    }

    public static AdContext getImageLoader(NativeAdScrollViewImpl adScrollView) {
        return adScrollView.imageLoader;
    }

    /**
     * Values of zero or less change nothing; 20 dp at density 1.5 gives 30 px side padding and a
     * (20/2)*1.5 = 15 px page margin, and an odd inset such as 5 is halved by integer division to
     * 2.
     */
    public final void setInset(int dpInset) {
        if (dpInset > 0) {
            float density = ViewUtils.density;
            int horizontalPadding = Math.round(dpInset * density);
            pager.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            int margin = Math.round((dpInset / 2) * density);
            pager.setPageMargin(margin);
            // Turning off clipping lets neighbouring pages draw inside the side padding.
            pager.setClipToPadding(false);
        }
    }

    // Decodes a slice of the shared byte table by subtracting the key and a fixed offset from each byte.
    public static String decodeString(int offset, int length, int key) {
        // The copy keeps the shared table itself unchanged.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 50);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        // The 101 bytes span both slices the constructor reads: 0 to 74 and 74 to 101.
        encodedStrings = new byte[101];
    }
}
