/*
 * Collects the fields of a TrackingRequest through chained setters, each returning this. build
 * passes the current values, plus the given AdContext, to the TrackingRequest constructor. Unset
 * fields keep Java defaults (null, false, 0.0). build can be called more than once, and each call
 * creates a new request from whatever values are set at that moment.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public final class EventBuilder {
    public AdPlatform listener;
    public String key;
    public String name;
    public Map<String, String> data;
    public Callback handler;
    public boolean enabled;
    public double amount;

    public final EventBuilder setAmount(double value) {
        amount = value;
        return this;
    }

    public final EventBuilder setHandler(Callback value) {
        handler = value;
        return this;
    }

    public final EventBuilder setListener(AdPlatform value) {
        listener = value;
        return this;
    }

    public final EventBuilder setName(String value) {
        name = value;
        return this;
    }

    public final EventBuilder setKey(String value) {
        key = value;
        return this;
    }

    public final EventBuilder setData(Map<String, String> value) {
        data = value;
        return this;
    }

    public final EventBuilder setEnabled(boolean state) {
        enabled = state;
        return this;
    }

    public final TrackingRequest build(AdContext context) {
        // The constructor's argument order differs from the field order, so adding a field means
        // matching the constructor's parameter order.
        return new TrackingRequest(context, key, amount, name, data, handler, listener, enabled);
    }
}
