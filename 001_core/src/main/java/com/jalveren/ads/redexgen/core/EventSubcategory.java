/*
 * Pairs each event subcategory with its string value; EXCEPTION is the only one.
 */
package com.jalveren.ads.redexgen.core;

public enum EventSubcategory {
    EXCEPTION("exception");

    public final String value;

    EventSubcategory(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
