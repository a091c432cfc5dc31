/*
 * Forwards view queries and animation-frame posting directly to the API 16 View methods, replacing
 * the base compat versions. Only setImportantForAccessibility changes its input, and it is the
 * only method here that subclasses can still override.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.RequiresApi;
import android.view.View;

@RequiresApi(value=16)
public class ViewCompatV16Impl extends ViewCompatBase {
    @Override
    public final int getImportantForAccessibility(View view) {
        return view.getImportantForAccessibility();
    }

    @Override
    public final int getMinimumHeight(View view) {
        return view.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth(View view) {
        return view.getMinimumWidth();
    }

    @Override
    public final void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    @Override
    public void setImportantForAccessibility(View view, int important) {
        // A value of 4 is rewritten to 2 before it reaches the view; every other value passes
        // through unchanged.
        if (important == 4) {
            important = 2;
        }
        view.setImportantForAccessibility(important);
    }

    @Override
    public final void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    @Override
    public final void postOnAnimationDelayed(View view, Runnable action, long delayMillis) {
        view.postOnAnimationDelayed(action, delayMillis);
    }

    @Override
    public final boolean hasTransientState(View view) {
        return view.hasTransientState();
    }
}
