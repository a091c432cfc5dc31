package com.jalveren.ads.redexgen.core;

// The full-screen views' texts and colors. The SDK's table of UI texts is not in the first commit, so a
// text looked up is blank.
public final class StringLookup {
    public static String lookup(int locale, int id) {
        return "";
    }

    // The color with its alpha set to percent of full opacity.
    public static int applyAlpha(int color, int percent) {
        return (color & 0x00FFFFFF) | ((255 * percent / 100) << 24);
    }
}
