/*
 * Holds the colours that the template text uses, as Android ARGB ints. The setters return this, so
 * calls can be chained. The defaults are a black title and a dark grey description.
 */
package com.jalveren.ads;

import android.graphics.Color;

// The host's colours for the SDK's native ad templates.
public final class NativeAdViewAttributes {
    public int titleTextColor = Color.BLACK;
    public int descriptionTextColor = Color.DKGRAY;

    /**
     * Stores the colour as given, with no check on its value.
     */
    public final NativeAdViewAttributes setTitleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    public final NativeAdViewAttributes setDescriptionTextColor(int color) {
        this.descriptionTextColor = color;
        return this;
    }

    public final int getTitleTextColor() {
        return this.titleTextColor;
    }

    public final int getDescriptionTextColor() {
        return this.descriptionTextColor;
    }
}
