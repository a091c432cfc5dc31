/*
 * Backs a host's InstreamVideoAdView. loadAd builds a fresh AdLoader for an INSTREAM ad of the
 * unit id and installs an InstreamVideoPresenter as its listener. The presenter receives the
 * holder and uses the static accessors to reach its view, listener, tracker and impression flag.
 * The loaded ad is read from the loader's current field, so show only plays once a load has set
 * it. destroy hands that ad to the loader's handleAd and clears the view.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.view.View;

import com.jalveren.ads.InstreamVideoAdListener;
import com.jalveren.ads.InstreamVideoAdView;
import com.jalveren.ads.internal.protocol.AdPlacementType;

// The SDK's side of a host's InstreamVideoAdView: it loads the view's instream ad through an AdLoader, whose
// listener (InstreamVideoPresenter) attaches the ad's video to the view and tells the host's listener.
public final class InstreamVideoAdHolder {
    public final InstreamVideoAdView adView;
    public final AdContext context;
    public final String adUnitId;
    @Nullable
    public InstreamVideoAdListener listener;
    @Nullable
    public AdLoader loader;
    @Nullable
    public View attachedView;
    @Nullable
    public AdTracker adTracker;
    public boolean impressed;

    public InstreamVideoAdHolder(InstreamVideoAdView adView, AdContext context, String adUnitId) {
        this.adView = adView;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public static InstreamVideoAdView getAdView(InstreamVideoAdHolder holder) {
        return holder.adView;
    }

    public static AdContext getContext(InstreamVideoAdHolder holder) {
        return holder.context;
    }

    public static String getAdUnitId(InstreamVideoAdHolder holder) {
        return holder.adUnitId;
    }

    public static InstreamVideoAdListener getListener(InstreamVideoAdHolder holder) {
        return holder.listener;
    }

    public static void setAttachedView(InstreamVideoAdHolder holder, View view) {
        holder.attachedView = view;
    }

    // The ad's video view, once attached.
    public static View getVideoView(InstreamVideoAdHolder holder) {
        return holder.attachedView;
    }

    public static AdTracker getAdTracker(InstreamVideoAdHolder holder) {
        return holder.adTracker;
    }

    public static void setAdTracker(InstreamVideoAdHolder holder, AdTracker tracker) {
        holder.adTracker = tracker;
    }

    public static void setImpressed(InstreamVideoAdHolder holder, boolean impressed) {
        holder.impressed = impressed;
    }

    @Nullable
    public static AdSlot getAdSlot(InstreamVideoAdHolder holder) {
        // Null before loadAd; otherwise the loader's slot, which may itself still be null.
        return holder.loader == null ? null : holder.loader.slot;
    }

    // The loaded ad.
    @Nullable
    public static InstreamRenderer getAd(InstreamVideoAdHolder holder) {
        // Null before loadAd, and also until the loader has a current ad set by
        // InstreamAdEventListener.onLoaded.
        return holder.loader == null ? null : (InstreamRenderer) holder.loader.current;
    }

    public final void loadAd() {
        // A new loader per call, so getAd and getAdSlot afterwards read this request's state
        // rather than an earlier one's.
        this.loader = new AdLoader(this.context, new AdRequestConfig(this.adUnitId, AdPlacement.DEFAULT, AdPlacementType.INSTREAM, null, 1));
        this.loader.setListener(new InstreamVideoPresenter(this));
        this.loader.loadAd(new BidPayload(), null);
    }

    // Plays the loaded ad; false when none is loaded.
    public final boolean show() {
        InstreamRenderer ad = getAd(this);
        if (ad == null) {
            return false;
        }
        // True means play was called on the renderer, which starts the VideoView and also notifies
        // the loader's listener through onPlay.
        ad.play();
        return true;
    }

    public final void destroy() {
        if (this.loader != null) {
            // The current ad goes to handleAd, and clearing current makes later show calls return
            // false; the loader object itself is kept.
            this.loader.handleAd(this.loader.current);
            this.loader.current = null;
        }
        // The views are removed even when no ad was ever loaded.
        this.adView.removeAllViews();
    }
}
