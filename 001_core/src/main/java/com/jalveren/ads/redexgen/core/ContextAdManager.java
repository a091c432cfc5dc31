/*
 * Collects SignalRule objects by id and hands them, together with a SignalState, to the
 * BiometricController instance for this context and config. onRelease flushes that controller.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ContextAdManager
        extends SignalRuleCollector
        implements ReleaseListener {

    /**
     * Keyed by getId(), so registering a second rule with the same id replaces the first.
     */
    public final Map<Integer, SignalRule> adsById = new HashMap<>();
    public final SignalConfig config;

    public BiometricController loader;

    @SuppressLint("UseSparseArrays")
    public ContextAdManager(
            final Context context,
            final SignalConfig config) {
        super(context, config);
        this.config = config;
    }

    public final void registerAd(final SignalRule adData) {
        this.adsById.put(adData.getId(), adData);
    }

    /**
     * Stores the controller in loader so that onRelease can flush it later.
     */
    public final void startLoading(
            final SignalState signalState,
            final Context context) {
        this.loader = BiometricController
                .getInstance(context, this.config);
        this.loader.configure(this.adsById, signalState);
    }

    /**
     * Before startLoading has run, loader is null and release does nothing.
     */
    @Override
    public final void onRelease() {
        BiometricController biometricController = this.loader;
        if (biometricController != null) {
            biometricController.flush();
        }
    }
}
