/*
 * Names each event kind by its lower-case name and reads a name back into a kind.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Locale;

// The kinds of ad event that the SDK's event logger records.
public enum AdPlatform {
    DEFAULT, REQUEST, RESPONSE, LOAD, IMPRESSION, CLICK, VIEW, VIEWABLE, PLAY, PAUSE, MUTE, SKIP, REPLAY,
    COMPLETE, COLLAPSE, EXPAND, DISMISS, ENGAGE, ERROR, NESTED;

    public static AdPlatform fromName(String name) {
        // The match ignores case, so "Click" and "CLICK" both give CLICK. An unknown name or null
        // gives DEFAULT rather than failing.
        for (AdPlatform value : values()) {
            if (value.toString().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return DEFAULT;
    }

    @Override
    public String toString() {
        // Locale.US keeps the lower-casing the same whatever the device's locale.
        return name().toLowerCase(Locale.US);
    }
}
