/*
 * Drives one banner ad. init stores the context, logger, listener and params, then loadAd parses
 * the ad JSON, validates it, and either reports internal error 2006 or builds a
 * BannerWebViewListener presenter, an AdWebView and an AdViewabilityTracker whose
 * VisibilityUpdateTask calls back into this controller. After the markup is handed to the web
 * view, updateState reports the render to the listener, gated on the loaded and visibility flags.
 * Static accessors give helper classes read access to the fields, and refreshState re-runs
 * updateState.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.AdError;
import com.jalveren.ads.internal.protocol.AdPlacementType;
import com.jalveren.proguard.annotations.DoNotStrip;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public final class BannerAdController implements AdEvent {
    /**
     * AdWebView receives only a WeakReference to this presenter, so this field keeps it reachable
     * while the controller holds it.
     */
    @Nullable
    @DoNotStrip
    public AdWebViewListener presenter;
    public AdContext adContext;
    public String adId;
    public BannerAdControllerListener listener;
    public boolean isLoaded = false;
    /**
     * Set from AdConfigChecks.isVisibilityCheckEnabled in init; when false, updateState ignores
     * isVisible.
     */
    public boolean isSupported = false;
    /**
     * Changed only through setVisible; together with isLoaded it gates onAdRendered in
     * updateState.
     */
    public boolean isVisible = false;
    public Map<String, Object> params;
    @Nullable
    public EventLogger eventLogger;
    public AdViewabilityTracker viewabilityTracker;
    @Nullable
    public AdWebView webView;

    public static byte[] strBytes;

    public static void initStrBytes() {
        BannerAdController.strBytes = new byte[28];
    }

    public static final String TAG = BannerAdController.class.getSimpleName();

    static {
        initStrBytes();
    }

    public static BannerAdControllerListener getListener(BannerAdController host) {
        return host.listener;
    }

    public static AdViewabilityTracker getViewabilityTracker(BannerAdController host) {
        return host.viewabilityTracker;
    }

    public static AdContext getAdContext(BannerAdController host) {
        return host.adContext;
    }

    public static EventLogger getEventLogger(BannerAdController host) {
        return host.eventLogger;
    }

    public static String getTag() {
        return TAG;
    }

    public static boolean isSupported(BannerAdController host) {
        return host.isSupported;
    }

    /**
     * Returns its argument unchanged and does not re-run updateState; refreshState does that.
     */
    public static boolean setVisible(BannerAdController host, boolean visible) {
        host.isVisible = visible;
        return visible;
    }

    // Decodes an obfuscated string stored in strBytes.
    public static String decodeString(int startPos, int endPos, int key) {
        // The second argument is used as a count, not an end index: (10, 9, ...) copies bytes 10
        // through 18. Only the copy is XORed with key and then 0x7d, so strBytes itself is never
        // changed.
        byte[] subStr = Arrays.copyOfRange(BannerAdController.strBytes, startPos, startPos + endPos);
        String outStr;
        int position = 0;
        while (true) {
            if (position >= subStr.length) {
                outStr = new String(subStr);
                break;
            } else {
                subStr[position] = (byte) ((subStr[position] ^ key) ^ 0x7d);
                position++;
            }
        }
        return outStr;
    }

    /**
     * resume() on the player controls runs before any field is set. If params lacks the config
     * entry, loadAd receives null and fails at config.getRetryLimit() once validation passes.
     */
    public final void init(AdContext adContext, EventLogger eventLogger, AdViewSize adSize, BannerAdControllerListener listener, Map<String, Object> params) {
        adContext.getPlayerControls().resume();
        this.adContext = adContext;
        this.eventLogger = eventLogger;
        this.listener = listener;
        this.params = params;
        this.isSupported = AdConfigChecks.isVisibilityCheckEnabled(this.adContext.getApplicationContext());
        loadAd((AdConfig2) this.params.get(decodeString(0, 10, 125)));
    }

    private void loadAd(AdConfig2 config) {
        AdDataModel adData = AdDataModel.fromJson((JSONObject) this.params.get(decodeString(24, 4, 65)));
        this.adId = adData.getId();
        // On invalid data it returns before webView is created, so isLoaded stays false and
        // onDestroy skips teardown.
        if (AdDataValidator.isInvalid(this.adContext, adData, this.eventLogger)) {
            this.adContext.getPlayerControls().onLoadError();
            this.listener.onAdFailed(this, AdError.internalError(2006));
            return;
        }
        this.presenter = new BannerWebViewListener(this, adData);
        this.webView = new AdWebView(this.adContext, new WeakReference<>(this.presenter), config.getRetryLimit());
        this.webView.configure(config.getPrefetchCount(), config.getCacheSize());
        // The VisibilityUpdateTask gives the tracker a path back into this controller's listener
        // and player controls.
        this.viewabilityTracker = new AdViewabilityTracker(this.adContext, this.eventLogger, this.webView,
                                        this.webView.getViewabilityChecker(), new VisibilityUpdateTask(this));
        this.viewabilityTracker.bind(adData);
        this.webView.loadDataWithBaseURL(UrlBuilder.getBaseUrl(), adData.getMarkup(), decodeString(10, 9, 19),
                                            decodeString(19, 5, 111), null);
        // Set after loadDataWithBaseURL so the updateState call below can fire onAdRendered right
        // away when visibility checks are off.
        this.isLoaded = true;
        updateState();
    }

    public static void refreshState(BannerAdController host) {
        host.updateState();
    }

    // Reports the rendered ad once it is loaded and may be shown, then updates the player controls.
    private void updateState() {
        // Example: isLoaded true and isSupported false renders whatever isVisible is; isSupported
        // true with isVisible false renders nothing. It can fire again on each later call.
        if (this.listener != null && this.isLoaded && (this.isVisible || !this.isSupported)) {
            this.listener.onAdRendered(this, this.webView);
        }
        // Runs on every call, whether or not the render callback fired.
        this.adContext.getPlayerControls().setFullscreen(this.listener != null);
    }

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.BANNER;
    }

    @Override
    public final String getAdId() {
        return this.adId;
    }

    @Override
    public final void onDestroy() {
        // Runs before the null check and passes true only while a web view still exists.
        this.adContext.getPlayerControls().setVideoMuted(this.webView != null);
        if (this.webView != null) {
            this.webView.destroy();
            // Nulling both makes a repeat onDestroy skip destroy().
            this.webView = null;
            this.presenter = null;
        }
    }
}
