package com.jalveren.ads.redexgen.core;

import java.util.List;
import java.util.Set;

/**
 * A rule of the server's config: a capture by id, the sending states it applies in, and the
 * metrics modes it is collected in.
 */
public final class SignalRule {
    public final int id;
    public final Set<SignalState> states;
    public final List<SignalMetrics> metrics;

    public SignalRule(int id, Set<SignalState> states, List<SignalMetrics> metrics) {
        this.id = id;
        this.states = states;
        this.metrics = metrics;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean appliesTo(SignalState state) {
        return this.states.contains(state);
    }

    public final List<SignalMetrics> getMetrics() {
        return this.metrics;
    }
}
