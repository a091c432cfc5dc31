package com.jalveren.ads.redexgen.core;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ViewUtils {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    public static final float density = displayMetrics.density;
    public static final float DENSITY = density;
}
