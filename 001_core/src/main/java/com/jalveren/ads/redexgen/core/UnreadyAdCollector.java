/*
 * Keeps the SignalRules whose metrics lack SHARED and passes them, with a SignalState, to the
 * inherited collect.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class UnreadyAdCollector extends SignalRuleCollector {

    public final List<SignalRule> unreadyAds = new ArrayList<>();

    public UnreadyAdCollector(
            final Context context,
            final SignalConfig config) {
        super(context, config);
    }

    /**
     * This is the complement of the filter in ReadyAdCollector.addReadyAd, so each rule is
     * accepted by exactly one of the two collectors.
     */
    public final void addUnreadyAd(
            final SignalRule rule) {
        if (!rule.getMetrics().contains(
                SignalMetrics.SHARED)) {
            this.unreadyAds.add(rule);
        }
    }

    public final void collectAds(
            final SignalState signalState) {
        collect(signalState, this.unreadyAds);
    }
}
