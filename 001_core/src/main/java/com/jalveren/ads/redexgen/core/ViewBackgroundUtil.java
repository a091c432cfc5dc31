package com.jalveren.ads.redexgen.core;

import android.graphics.drawable.Drawable;
import android.view.View;

// Sets the backgrounds of the SDK's views.
public final class ViewBackgroundUtil {
    // No background of its own: the view shows what lies under it.
    public static final int DEFAULT_BACKGROUND = 0;

    public static void applyBackground(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
