/*
 * Pairs each event category with its string value; CRASH is the only one.
 */
package com.jalveren.ads.redexgen.core;

public enum EventCategory {
    CRASH("crash");

    public final String value;

    EventCategory(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
