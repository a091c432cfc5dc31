/*
 * Drives a native ad from load to impression. loadAd builds an AdLoader whose events come back
 * through AdEventListenerAdapter. processAdData queues the ad's icon, cover image and video in an
 * AdCacheRequest when the media cache flag is ALL, and hands the outcome to CacheCallback.
 * registerViewForInteraction routes clicks to NativeAdData.onClick and starts a main-thread loop
 * that polls every 250 ms until the view has stayed viewable for the checker's minimum.
 * pendingAdData is the shared state: the getters return null (autoplay DEFAULT) while it is unset,
 * and again after destroy.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalveren.ads.CacheFlag;
import com.jalveren.ads.NativeAdBase;
import com.jalveren.ads.NativeAdLayout;
import com.jalveren.ads.internal.api.NativeAdBaseApi;
import com.jalveren.ads.internal.protocol.AdPlacementType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

// A native ad as the SDK runs it behind the host's NativeAd: its load (AdLoader, then the media cache by the
// cache flag), the views it is registered in (clicks, and the impression once they show) and its AdChoices.
public final class NativeAdImpl implements NativeAdBaseApi, InteractiveAdView {
    /**
     * The polling period of checkImpression while no impression has fired yet, four checks a
     * second.
     */
    public static final long IMPRESSION_CHECK_INTERVAL_MS = 250L;
    public final AdContext adContext;
    @Nullable
    public final String placementId;
    public final EnumSet<CacheFlag> cacheFlags;
    @Nullable
    public final AdRequestConfig requestConfig;
    // The ad's data, once loaded (and its media cached by the cache flag).
    @Nullable
    public NativeAdData pendingAdData;
    @Nullable
    public NativeAdHostListener adListener;
    @Nullable
    public NativeAdInternalListener internalAdListener;
    /**
     * ALL until loadAd sets another flag; processAdData queues media only when it is ALL.
     */
    public NativeAdBase.MediaCacheFlag mediaCacheFlag = NativeAdBase.MediaCacheFlag.ALL;
    public boolean mediaDownloaded;
    public long loadStartTime;
    @Nullable
    public AdLoader loader;
    @Nullable
    public View registeredView;
    public final ArrayList<View> clickableViews = new ArrayList<>();
    @Nullable
    public NativeAdLayout nativeAdLayout;
    @Nullable
    public Drawable image;
    public boolean fetched;
    /**
     * Bound to the main looper, so the impression loop and ViewUnregisterTask run on the UI thread
     * whatever thread posts them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ViewabilityChecker viewabilityChecker = new ViewabilityChecker();
    /**
     * A single Runnable instance, so removeCallbacks in unregisterView can find and cancel every
     * post made with it.
     */
    public final Runnable impressionCheck = this::checkImpression;
    /**
     * 0 means no viewable run has been seen yet; any other value is the start of the run that
     * checkImpression compares with the current uptime.
     */
    public long viewableSince;
    public boolean mediaPlaying;

    public NativeAdImpl(AdContext context, @Nullable NativeAdData adData, @Nullable String placementId, EnumSet<CacheFlag> cacheFlags, @Nullable AdRequestConfig requestConfig) {
        this.adContext = context;
        this.placementId = placementId;
        this.cacheFlags = cacheFlags;
        this.requestConfig = requestConfig;
        this.pendingAdData = adData;
        // Data given at construction is routed into this ad's events through the same adapter that
        // loadAd uses, wrapped in AdDataListenerBridge.
        if (adData != null) {
            adData.setListener(new AdDataListenerBridge(new AdEventListenerAdapter(this)));
        }
    }

    public static EnumSet<CacheFlag> defaultFlags() {
        return EnumSet.of(CacheFlag.NONE);
    }

    /**
     * An unchecked downcast: any other NativeAdBaseApi implementation throws ClassCastException.
     */
    public static NativeAdImpl fromInternal(NativeAdBaseApi api) {
        return (NativeAdImpl) api;
    }

    public static NativeAdHostListener getAdListener(NativeAdImpl ad) {
        return ad.adListener;
    }

    public static NativeAdInternalListener getInternalAdListener(NativeAdImpl ad) {
        return ad.internalAdListener;
    }

    public static NativeAdBase.MediaCacheFlag getMediaCacheFlag(NativeAdImpl ad) {
        return ad.mediaCacheFlag;
    }

    public static boolean hasMediaDownloaded(NativeAdImpl ad) {
        return ad.mediaDownloaded;
    }

    public static AdContext getAdContextOf(NativeAdImpl ad) {
        return ad.adContext;
    }

    public static long getLoadStartTime(NativeAdImpl ad) {
        return ad.loadStartTime;
    }

    /**
     * Replaces the data's listener, and does nothing while no data is held.
     */
    public static void setChildAdListener(NativeAdImpl ad, NativeAdListener listener) {
        if (ad.pendingAdData != null) {
            ad.pendingAdData.setListener(listener);
        }
    }

    // The ad's data has come: its media is cached by the cache flag before the ad counts as loaded.
    public static void processAdData(NativeAdImpl ad, NativeAdData data, boolean shouldNotify) {
        // start is called in every case, with nothing queued when the flag isn't ALL;
        // CacheCallback carries the ad, the data and shouldNotify on to whatever follows.
        AdCacheRequest cacheRequest = new AdCacheRequest(ad.adContext);
        if (ad.mediaCacheFlag.equals(NativeAdBase.MediaCacheFlag.ALL)) {
            // The session name tags each queued item alongside the ad id.
            String sessionId = ad.adContext.getSession().getName();
            if (data.getIcon() != null) {
                cacheRequest.addImage(new AdRequestInfo(data.getIcon().getUrl(), data.getIcon().getHeight(), data.getIcon().getWidth(), data.getAdId(), sessionId));
            }
            if (data.getCoverImage() != null) {
                cacheRequest.addImage(new AdRequestInfo(data.getCoverImage().getUrl(), data.getCoverImage().getHeight(), data.getCoverImage().getWidth(), data.getAdId(), sessionId));
            }
            // The video is queued only when video_url is non-empty, and its duration goes along
            // (-1 when unknown).
            if (!TextUtils.isEmpty(data.getVideoUrl())) {
                cacheRequest.addVideo(new CacheEntryRequest(data.getVideoUrl(), data.getAdId(), sessionId, data.getVideoDuration()));
            }
        }
        cacheRequest.start(new CacheCallback(ad, data, shouldNotify), new CacheListener(data.getAdId(), ad.adContext.getSession().getName()));
    }

    public static void loadImage(AdIcon icon, final ImageView imageView, AdContext context) {
        // The lambda passes the loaded drawable to applyImage, which leaves the view unchanged
        // when loading gave null.
        new ImageLoadRequest(context).load(icon.getUrl(), icon.getWidth(), icon.getHeight(), image -> applyImage(image, imageView));
    }

    public static void applyImage(@Nullable Drawable image, ImageView imageView) {
        if (image != null) {
            imageView.setImageDrawable(image);
        }
    }

    public final AdContext getAdContext() {
        return this.adContext;
    }

    public final void setAdListener(@Nullable NativeAdHostListener listener) {
        this.adListener = listener;
    }

    public final void setInternalAdListener(@Nullable NativeAdInternalListener listener) {
        this.internalAdListener = listener;
    }

    // Loads the ad for its placement; the result reaches the ad's listener.
    public final void loadAd(NativeAdBase.MediaCacheFlag mediaCacheFlag, AdPlacementType placementType) {
        this.mediaCacheFlag = mediaCacheFlag;
        // Stamped before the request starts, so the elapsed time read through getLoadStartTime
        // covers the whole load.
        this.loadStartTime = System.currentTimeMillis();
        // Each call replaces the loader field with a fresh AdLoader built from the placement id,
        // the given placement type and the ad's cache flags.
        this.loader = new AdLoader(this.adContext, new AdRequestConfig(this.placementId, AdPlacement.DEFAULT, placementType, null, 1, this.cacheFlags));
        this.loader.setListener(new AdEventListenerAdapter(this));
        this.loader.loadAd(new BidPayload(), null);
    }

    public final boolean isAdLoaded() {
        // True whenever pendingAdData is set, data passed to the constructor included; destroy
        // makes it false again.
        return this.pendingAdData != null;
    }

    @Nullable
    public final NativeAdData getAdData() {
        return this.pendingAdData;
    }

    @Nullable
    public final AdIcon getAdChoicesIcon() {
        // Like the getters that follow, this answers null while no data is held.
        return this.pendingAdData == null ? null : this.pendingAdData.getAdChoicesIcon();
    }

    @Nullable
    public final AdIcon getAdIcon() {
        return this.pendingAdData == null ? null : this.pendingAdData.getIcon();
    }

    @Nullable
    public final AdIcon getAdCoverImage() {
        return this.pendingAdData == null ? null : this.pendingAdData.getCoverImage();
    }

    @Nullable
    public final String getAdChoicesText() {
        return this.pendingAdData == null ? null : this.pendingAdData.getAdChoicesText();
    }

    @Nullable
    public final String getAdvertiserName() {
        return this.pendingAdData == null ? null : this.pendingAdData.getAdvertiserName();
    }

    @Nullable
    public final String getAdBodyText() {
        return this.pendingAdData == null ? null : this.pendingAdData.getBody();
    }

    @Nullable
    public final String getAdCallToAction() {
        return this.pendingAdData == null ? null : this.pendingAdData.getCallToAction();
    }

    @Nullable
    public final String getSponsoredTranslation() {
        return this.pendingAdData == null ? null : this.pendingAdData.getSponsoredTranslation();
    }

    public final AutoplayBehavior getVideoAutoplayBehavior() {
        // Answers DEFAULT rather than null while no data is held.
        return this.pendingAdData == null ? AutoplayBehavior.DEFAULT : this.pendingAdData.getVideoAutoplayBehavior();
    }

    @Nullable
    public final String getPlayAccessibilityLabel() {
        return this.pendingAdData == null ? null : this.pendingAdData.getPlayAccessibilityLabel();
    }

    @Nullable
    public final String getPauseAccessibilityLabel() {
        return this.pendingAdData == null ? null : this.pendingAdData.getPauseAccessibilityLabel();
    }

    // What the ad's media view reports: whether it has loaded the ad's media (its poster, its video), which the
    // media cache then doesn't announce again; and whether its video can play.
    public final void setVisibleState(boolean loaded, boolean fromMediaView) {
        this.mediaDownloaded = loaded;
    }

    public final void setPlaying(boolean playing, boolean fromMediaView) {
        this.mediaPlaying = playing;
    }

    public final void setNativeAdLayout(@Nullable NativeAdLayout nativeAdLayout) {
        this.nativeAdLayout = nativeAdLayout;
    }

    public final void setImage(@Nullable Drawable image) {
        this.image = image;
    }

    public final void setFetched(boolean fetched) {
        this.fetched = fetched;
    }

    // The host's views for the ad: clicks on the clickable ones (all of them when none are named) go to the ad,
    // and the impression is logged once the view shows; the icon view gets the ad's icon.
    public final void registerViewForInteraction(View view, @Nullable ImageView iconView, @Nullable List<View> clickViews) {
        // A second registration first undoes the earlier one, so the old views lose their click
        // listeners and the pending impression check is cancelled.
        if (this.registeredView != null) {
            unregisterView();
        }
        this.registeredView = view;
        // With no click views named (null or empty), the main view is the only clickable one.
        this.clickableViews.addAll(clickViews == null || clickViews.isEmpty() ? List.of(view) : clickViews);
        for (View clickable : this.clickableViews) {
            // Each click goes through onClick, which does nothing until ad data exists.
            clickable.setOnClickListener(v -> onClick());
        }
        // The icon loads only when an icon view was given and the data has an icon.
        if (iconView != null && getAdIcon() != null) {
            ImageLoadRequest request = new ImageLoadRequest(this.adContext);
            request.load(getAdIcon().getUrl(), getAdIcon().getWidth(), getAdIcon().getHeight(), new ImageLoadCallback(request, iconView, this));
        }
        // The reset keeps time viewable under an earlier registration from counting toward this
        // one, and post runs the first check on a later turn of the main loop.
        this.viewableSince = 0;
        this.handler.post(this.impressionCheck);
    }

    @Override
    @Nullable
    public final View getView() {
        return this.registeredView;
    }

    @Override
    public final ArrayList<View> getViewsForInteraction() {
        return this.clickableViews;
    }

    // Off the main thread the views are let go on it (ViewUnregisterTask).
    @Override
    public final void unregisterView() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.handler.post(new ViewUnregisterTask(this));
            return;
        }
        // Cancels the pending impression check before the views are let go.
        this.handler.removeCallbacks(this.impressionCheck);
        for (View clickable : this.clickableViews) {
            clickable.setOnClickListener(null);
        }
        // addAll in registerViewForInteraction appends, so without this clear the old views would
        // stay in the list.
        this.clickableViews.clear();
        this.registeredView = null;
    }

    private void onClick() {
        if (this.pendingAdData != null) {
            this.pendingAdData.onClick();
        }
    }

    // The registered view counts as shown once it has been viewable for the checker's time.
    private void checkImpression() {
        // Ends the loop without reposting when the view was unregistered or the data destroyed
        // after the check was posted.
        if (this.registeredView == null || this.pendingAdData == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The checker's result replaces the stored start, and 0 is treated as not yet viewable.
        this.viewableSince = this.viewabilityChecker.viewableSince(this.registeredView, this.viewableSince, now);
        // For example, if minViewableMillis were 1000 and the run began at uptime 5000, a check at
        // 6000 fires the impression, while a check at 5750 polls again 250 ms later.
        if (this.viewableSince != 0 && now - this.viewableSince >= this.viewabilityChecker.minViewableMillis) {
            // Returns without reposting, so the loop ends at the first impression; onImpression
            // itself also reports only once.
            this.pendingAdData.onImpression();
            return;
        }
        this.handler.postDelayed(this.impressionCheck, IMPRESSION_CHECK_INTERVAL_MS);
    }

    public final void onAdChoicesClick() {
        // Opens the AdChoices link only when data exists and the URL is non-empty; otherwise the
        // click has no effect.
        if (this.pendingAdData != null && !TextUtils.isEmpty(this.pendingAdData.getAdChoicesLinkUrl())) {
            UriOpener.open(new UriOpener(), this.adContext, Uri.parse(this.pendingAdData.getAdChoicesLinkUrl()), this.pendingAdData.getAdId());
        }
    }

    public final void destroy() {
        // Off the main thread the unregister is only posted, but once pendingAdData is null any
        // check or click that runs first does nothing.
        unregisterView();
        if (this.pendingAdData != null) {
            this.pendingAdData.destroy();
        }
        this.pendingAdData = null;
    }
}
