/*
 * Supplies the pages of a native ad pager: loadAds fills the list from the owner's ads manager,
 * and each page view is built from the ad at its position. View creation and teardown go through
 * the owner's view provider when one is set, else through NativeAdView rendering and
 * unregisterView.
 */
package com.jalveren.ads.redexgen.core;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalveren.ads.NativeAd;
import com.jalveren.ads.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdPagerAdapter extends PagerAdapter {
    public final NativeAdScrollViewImpl pagerView;
    public List<NativeAd> ads = new ArrayList<>();

    public NativeAdPagerAdapter(NativeAdScrollViewImpl layout) {
        this.pagerView = layout;
    }

    @Override
    public final int getCount() {
        return this.ads.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Objects not found in ads report POSITION_NONE, which makes the ViewPager discard and
        // rebuild those pages after notifyDataSetChanged.
        int index = this.ads.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View v = null;
        // A view provider takes precedence over an ad type; with neither, the render call without
        // a type is used.
        if (NativeAdScrollViewImpl.getViewProvider(this.pagerView) != null) {
            v = NativeAdScrollViewImpl.getViewProvider(this.pagerView).createView(this.ads.get(position), position);
        } else if (NativeAdScrollViewImpl.getAdType(this.pagerView) != null) {
            v = NativeAdView.render(NativeAdScrollViewImpl.getImageLoader(this.pagerView), this.ads.get(position), NativeAdScrollViewImpl.getAdType(this.pagerView), NativeAdScrollViewImpl.getAttributes(this.pagerView));
        } else {
            v = NativeAdView.render(NativeAdScrollViewImpl.getImageLoader(this.pagerView), this.ads.get(position), NativeAdScrollViewImpl.getAttributes(this.pagerView));
        }
        container.addView(v);
        return v;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View viewToRemove = (View) object;
        // The position check guards against loadAds having cleared or shrunk the list since the
        // page was created; the view is removed from the container either way.
        if (position < this.ads.size()) {
            if (NativeAdScrollViewImpl.getViewProvider(this.pagerView) != null) {
                NativeAdScrollViewImpl.getViewProvider(this.pagerView).destroyView(this.ads.get(position), viewToRemove);
            } else {
                this.ads.get(position).unregisterView();
            }
        }
        container.removeView(viewToRemove);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void loadAds() {
        this.ads.clear();
        // Example: a max count of 10 with 3 unique ads loads 3; each is marked fetched before it
        // joins the list.
        int numberOfAdsToLoad = Math.min(NativeAdScrollViewImpl.getMaxAdCount(this.pagerView), NativeAdScrollViewImpl.getAdsManager(this.pagerView).getUniqueNativeAdCount());
        for (int index = 0; index < numberOfAdsToLoad; index++) {
            NativeAd ad = NativeAdScrollViewImpl.getAdsManager(this.pagerView).nextNativeAd();
            NativeAdImpl.fromInternal(ad.getInternalNativeAd()).setFetched(true);
            this.ads.add(ad);
        }
        notifyDataSetChanged();
    }
}
