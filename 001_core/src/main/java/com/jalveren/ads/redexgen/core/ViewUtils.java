package com.jalveren.ads.redexgen.core;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    public static final float density = displayMetrics.density;
    public static final float DENSITY = density;

    // How much of the view shows on the screen, in percent of its area; 0 when it isn't shown.
    public static int getVisiblePercent(View view) {
        Rect visible = new Rect();
        long area = (long) view.getWidth() * view.getHeight();
        if (!view.isShown() || area <= 0 || !view.getGlobalVisibleRect(visible)) {
            return 0;
        }
        return (int) (100L * visible.width() * visible.height() / area);
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    // A full-screen ad's parts are laid out hidden, then shown when its playback begins.
    public static void prepareView(View view) {
        view.setAlpha(0.0f);
    }

    public static void activateView(View view) {
        view.setAlpha(1.0f);
    }
}
