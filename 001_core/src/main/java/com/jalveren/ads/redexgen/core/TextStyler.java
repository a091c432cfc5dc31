/*
 * Applies the host's NativeAdViewAttributes colors to native ad text views. Titles get the title
 * color, 16sp and the bold default typeface; bodies get the description color and 14sp.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.jalveren.ads.NativeAdViewAttributes;

// Styles the title and body texts of the native ad templates with the host's attributes.
public final class TextStyler {
    /**
     * Sizes are in sp, so they scale with the user's font-size setting.
     */
    public static final int TITLE_TEXT_SIZE_SP = 16;
    public static final int BODY_TEXT_SIZE_SP = 14;
    public final NativeAdViewAttributes attributes;

    public TextStyler(NativeAdViewAttributes attributes) {
        this.attributes = attributes;
    }

    public final void applyTitleStyle(TextView textView) {
        textView.setTextColor(this.attributes.getTitleTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * The typeface is not set here, so a body view keeps whatever typeface it already had.
     */
    public final void applyBodyStyle(TextView textView) {
        textView.setTextColor(this.attributes.getDescriptionTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, BODY_TEXT_SIZE_SP);
    }
}
