package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalveren.ads.AdExperienceType;
import com.jalveren.ads.internal.protocol.AdErrorType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Loads an ad for a host: its AdRequestConfig goes to the ad server through the request manager, and the
// ads of the answer's slot are rendered in turn (AdRendererFactory, by the config's placement type) until
// one renders. What becomes of the load goes to the host's listener, the eventHandler.
public class AdLoader {
    public final AdContext controller;
    public final AdRequestConfig config;
    public final AdRequestManager requestManager;
    public final AdRendererFactory rendererFactory = new AdRendererFactory();
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Gives up on a renderer that has not rendered within the slot's timeout.
    public final Runnable retryRunnable = this::onRenderTimeout;
    public InstreamVideoListenerBase eventHandler;
    @Nullable
    public AdLoaderListener adsListener;
    public BidPayload bidPayload = new BidPayload();
    @Nullable
    public AdExperienceType experienceType;
    @Nullable
    public AdSlot slot;
    @Nullable
    public BannerAdController primaryBanner;
    @Nullable
    public AdEvent current;
    @Nullable
    public View view;
    public boolean ready;

    public AdLoader(AdContext context, AdRequestConfig config) {
        this.controller = context;
        this.config = config;
        this.requestManager = new AdRequestManager(context, this);
    }

    public static AdContext getControls(AdLoader loader) {
        return loader.controller;
    }

    public final void setListener(InstreamVideoListenerBase listener) {
        this.eventHandler = listener;
    }

    // The native ads manager's loads: all the ads at once to the listener, errors to its onError.
    public final void setAdsListener(final AdLoaderListener listener) {
        this.adsListener = listener;
        this.eventHandler = new InstreamVideoListenerBase() {
            @Override
            public void notifyError(InternalAdError error) {
                listener.onError(error);
            }
        };
    }

    public final Handler getHandler() {
        return this.handler;
    }

    // A load while an ad is shown replaces that ad once the new one renders.
    public final void loadAd(BidPayload bidPayload, @Nullable AdExperienceType experienceType) {
        this.bidPayload = bidPayload;
        this.experienceType = experienceType;
        this.ready = this.current != null;
        this.handler.post(new AdStartTask(this));
    }

    public static void start(AdLoader loader) {
        loader.requestManager.loadAd(loader.config.toAdRequest(loader.controller, loader.bidPayload, loader.experienceType));
    }

    public static void handleSlot(AdLoader loader, AdSlot slot) {
        loader.slot = slot;
    }

    // Renders the slot's next ad, or reports no fill when the slot has none left.
    public final void finishLoad() {
        TrackingPayload ad = this.slot == null ? null : this.slot.nextEntry();
        if (ad == null) {
            new AdErrorReportTask(this, new InternalAdError(AdErrorType.NO_FILL, AdErrorType.NO_FILL.getDefaultErrorMessage())).run();
            return;
        }
        AdEvent renderer = this.rendererFactory.getRenderer(this.config.getPlacementType());
        if (renderer instanceof NativeAdData && this.adsListener != null) {
            // The native ads manager takes all the slot's ads at once.
            List<NativeAdData> ads = new ArrayList<>();
            for (; ad != null; ad = this.slot.nextEntry()) {
                NativeAdData data = new NativeAdData();
                data.init(this.controller, ad, new AdDataListenerBridge(this.eventHandler));
                ads.add(data);
            }
            this.adsListener.onAdsFetched(ads);
            return;
        }
        if (renderer instanceof NativeAdData) {
            this.current = renderer;
            ((NativeAdData) renderer).init(this.controller, ad, new AdDataListenerBridge(this.eventHandler));
            return;
        }
        if (renderer instanceof RewardedRenderer) {
            ((RewardedRenderer) renderer).load(this.controller, this, ad);
            return;
        }
        if (renderer instanceof InstreamRenderer) {
            ((InstreamRenderer) renderer).init(this.controller, new InstreamAdEventListener(this), ad.getExtras());
            return;
        }
        if (renderer instanceof InterstitialAd) {
            ((InterstitialAd) renderer).load(this.controller, ad, new InterstitialRenderListener(this));
            return;
        }
        if (!(renderer instanceof BannerAdController)) {
            new AdErrorReportTask(this, new InternalAdError(AdErrorType.ERROR_MESSAGE, String.valueOf(this.config.getPlacementType()))).run();
            return;
        }
        this.primaryBanner = (BannerAdController) renderer;
        this.handler.postDelayed(this.retryRunnable, this.slot.getTiming().getRequestTimeoutMs());
        // The keys are the ones that BannerAdController reads its params under.
        Map<String, Object> params = new HashMap<>();
        params.put(BannerAdController.decodeString(0, 10, 125), this.slot.getTiming());
        params.put(BannerAdController.decodeString(24, 4, 65), ad.getExtras());
        this.primaryBanner.init(this.controller, this.controller.getEventLogger(), this.config.adSize,
                new AdEventListener(this, this.retryRunnable), params);
    }

    // Drops an ad that was replaced or failed.
    public final void handleAd(@Nullable AdEvent ad) {
        if (ad != null) {
            ad.onDestroy();
        }
    }

    // The banner's tracker has logged the click; the loader keeps the ad.
    public final void handleClick() {
    }

    private void onRenderTimeout() {
        handleAd(this.primaryBanner);
        finishLoad();
    }
}
