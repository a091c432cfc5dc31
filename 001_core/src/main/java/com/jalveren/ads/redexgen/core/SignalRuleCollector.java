package com.jalveren.ads.redexgen.core;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the collectors of the server's signal rules: collect hands the rules, by id, to the
 * sensor capture (BiometricController), which starts the captures that apply in the state.
 */
public abstract class SignalRuleCollector {
    public final Context context;
    public final SignalConfig config;

    public SignalRuleCollector(Context context, SignalConfig config) {
        this.context = context;
        this.config = config;
    }

    public final void collect(SignalState state, List<SignalRule> rules) {
        Map<Integer, SignalRule> rulesById = new HashMap<>();
        for (SignalRule rule : rules) {
            rulesById.put(rule.getId(), rule);
        }
        BiometricController.getInstance(this.context, this.config).configure(rulesById, state);
    }
}
