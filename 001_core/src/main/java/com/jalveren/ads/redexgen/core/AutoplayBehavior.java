package com.jalveren.ads.redexgen.core;

// Whether a native ad's video plays by itself once it shows: as the ad's data says, or by default.
public enum AutoplayBehavior {
    DEFAULT,
    ON,
    OFF;

    public static AutoplayBehavior fromValue(String value) {
        for (AutoplayBehavior behavior : values()) {
            if (behavior.name().equalsIgnoreCase(value)) {
                return behavior;
            }
        }
        return DEFAULT;
    }
}
