package com.jalveren.ads.redexgen.core;

import java.util.Map;

/**
 * The config and the rules by id, which BiometricController hands to its detectors.
 */
public final class SignalMap {
    public final SignalConfig config;
    public final Map<Integer, SignalRule> rules;

    public SignalMap(SignalConfig config, Map<Integer, SignalRule> rules) {
        this.config = config;
        this.rules = rules;
    }
}
