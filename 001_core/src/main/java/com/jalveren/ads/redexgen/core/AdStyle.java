/*
 * Pairs a title TextStyle with a body TextStyle. Each TextStyle applies itself to a TextView: it
 * sets the color directly and hands bold and size to ViewUtils.setTextStyle.
 */
package com.jalveren.ads.redexgen.core;

import android.widget.TextView;

// The text styles of a native layout: its title's and its body's.
public final class AdStyle {
    public final TextStyle titleStyle;
    public final TextStyle bodyStyle;

    public AdStyle(TextStyle titleStyle, TextStyle bodyStyle) {
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
    }

    public final TextStyle getTitleStyle() {
        return this.titleStyle;
    }

    public final TextStyle getBodyStyle() {
        return this.bodyStyle;
    }

    // A text's color, size (sp) and weight.
    public static final class TextStyle {
        public final int color;
        public final int size;
        public final boolean bold;

        public TextStyle(int color, int size, boolean bold) {
            this.color = color;
            this.size = size;
            this.bold = bold;
        }

        /**
         * Only the color is set here. Weight and size go through ViewUtils.setTextStyle, which
         * takes bold before size.
         */
        public final void apply(TextView textView) {
            textView.setTextColor(this.color);
            ViewUtils.setTextStyle(textView, this.bold, this.size);
        }
    }
}
