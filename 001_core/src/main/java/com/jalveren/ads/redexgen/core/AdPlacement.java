/*
 * Gives each placement a fixed integer and finds a placement by its integer; AdRequest sends that
 * integer as placement_type.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

// Where an ad is placed, by the number that requests and bid payloads carry.
public enum AdPlacement {
    DEFAULT(0),
    INTERNAL(1),
    BIDDABLE_FIRST(2),
    BIDDABLE_SECOND(3),
    BIDDABLE_THIRD(4),
    BIDDABLE_FOURTH(5),
    INTERCHANGEABLE_FIRST(6),
    INTERCHANGEABLE_SECOND(7),
    INTERCHANGEABLE_THIRD(8),
    INTERCHANGEABLE_FOURTH(9);

    public final int value;

    AdPlacement(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Nullable
    public static AdPlacement fromValue(int value) {
        // Scans the constants in declaration order. A number that no constant carries, such as 10
        // or -1, gives null, so callers must check the result.
        for (AdPlacement placement : values()) {
            if (placement.value == value) {
                return placement;
            }
        }
        return null;
    }
}
