/*
 * Value object for a named event: a numeric value, string data and its creation time in seconds;
 * its type is always taken from AdPlatform.DEFAULT.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public final class Event {
    public Map<String, String> data;
    public String name;
    public double timestamp;
    public double value;

    public Event(double value, String name, Map<String, String> data) {
        this.value = value;
        this.name = name;
        this.data = data;
        // Dividing milliseconds by 1000.0 keeps the fraction, so 1500 ms since the epoch gives 1.5
        // seconds.
        this.timestamp = ((double) System.currentTimeMillis()) / 1000.0d;
    }

    public final double getValue() {
        return this.value;
    }

    public final double getTimestamp() {
        return this.timestamp;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return AdPlatform.DEFAULT.toString();
    }

    public final Map<String, String> getData() {
        return this.data;
    }
}
