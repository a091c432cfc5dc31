package com.jalveren.ads.redexgen.core;

import android.view.accessibility.AccessibilityEvent;

/**
 * The AccessibilityEvent calls that differ by API level; AccessibilityEventCompatV19 implements
 * them.
 */
public abstract class AccessibilityEventCompatBase {
    public abstract int getContentChangeTypes(AccessibilityEvent accessibilityEvent);

    public abstract void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int changeTypes);
}
