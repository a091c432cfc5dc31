/*
 * Keeps the SignalRules whose metrics include SHARED and passes them, with a SignalState, to the
 * inherited collect.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadyAdCollector extends SignalRuleCollector {

    public final List<SignalRule> readyAds = new ArrayList<>();

    /**
     * Returns a read-only view backed by readyAds, so rules added later show through it.
     */
    public final List<SignalRule> getReadyAds() {
        return Collections.unmodifiableList(this.readyAds);
    }

    public ReadyAdCollector(
            final Context context,
            final SignalConfig config) {
        super(context, config);
    }

    /**
     * Rules without SHARED are dropped without notice; adding the same rule twice keeps both
     * entries.
     */
    public final void addReadyAd(final SignalRule adData) {
        if (adData.getMetrics().contains(
                SignalMetrics.SHARED)) {
            this.readyAds.add(adData);
        }
    }

    public final void collectAds(
            final SignalState signalState) {
        collect(signalState, this.readyAds);
    }
}
