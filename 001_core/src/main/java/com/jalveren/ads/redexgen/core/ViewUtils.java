/*
 * Static helpers for the SDK's views: density values read once from the system resources, a
 * visible-area percentage, and small setters for background, text style, visibility, layer type
 * and tags. prepareView and activateView pair up: the first zeroes alpha, the second fades the
 * view in over FADE_IN_MS.
 */
package com.jalveren.ads.redexgen.core;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ViewUtils {
    /**
     * Read from the system Resources when the class loads, so it reflects the device display
     * rather than any app-level configuration.
     */
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    public static final float density = displayMetrics.density;
    /**
     * The same value as density under a second name.
     */
    public static final float DENSITY = density;

    // How much of the view shows on the screen, in percent of its area; 0 when it isn't shown.
    public static int getVisiblePercent(View view) {
        Rect visible = new Rect();
        // Width is cast to long before multiplying, so a large width times height cannot overflow
        // int.
        long area = (long) view.getWidth() * view.getHeight();
        // getGlobalVisibleRect runs last and fills visible; a zero area also returns early here,
        // which keeps the division below from dividing by zero.
        if (!view.isShown() || area <= 0 || !view.getGlobalVisibleRect(visible)) {
            return 0;
        }
        // Example: a 200x100 view whose visible rect is 200x50 gives 100 * 10000 / 20000 = 50.
        return (int) (100L * visible.width() * visible.height() / area);
    }

    public static void removeFromParent(View view) {
        // A null view, or one whose parent is not a ViewGroup, is left as is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static final int FADE_IN_MS = 200;

    // A full-screen ad's parts are laid out hidden, then faded in when its playback begins.
    public static void prepareView(View view) {
        view.setAlpha(0.0f);
    }

    public static void activateView(View view) {
        new FadeTransition(view, FADE_IN_MS, true).transition(true, false);
    }

    public static void setTextStyle(TextView view, boolean bold, int sizeSp) {
        view.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so sizeSp is scaled by the user's font-size
        // setting.
        view.setTextSize(2, sizeSp);
    }

    public static void setRoundedBackground(View view, int color, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // cornerRadius is taken as pixels, not dp.
        drawable.setCornerRadius(cornerRadius);
        setBackground(view, drawable);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    // Puts a view back as it was laid out: no animation, no translation, fully opaque.
    public static void resetView(View view) {
        view.clearAnimation();
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);
    }

    public static void enableHardwareLayer(View view) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public static void disableHardwareLayer(View view) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    public static void setViewTag(int tag, View view) {
        view.setTag(tag);
    }
}
