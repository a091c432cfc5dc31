/*
 * Declares only abstract methods and keeps no state, so each concrete subclass decides how every
 * call reaches the View on the running API level.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

/**
 * The View calls that differ by API level; ViewCompatV16Impl implements them.
 */
public abstract class ViewCompatBase {
    public abstract int getImportantForAccessibility(View view);

    public abstract int getMinimumHeight(View view);

    public abstract int getMinimumWidth(View view);

    public abstract void postInvalidateOnAnimation(View view);

    public abstract void setImportantForAccessibility(View view, int important);

    public abstract void postOnAnimation(View view, Runnable action);

    public abstract void postOnAnimationDelayed(View view, Runnable action, long delayMillis);

    /**
     * Returns whether the view holds transient state, as decided by the subclass.
     */
    public abstract boolean hasTransientState(View view);
}
