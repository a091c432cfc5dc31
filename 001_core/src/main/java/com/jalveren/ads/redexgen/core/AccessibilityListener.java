package com.jalveren.ads.redexgen.core;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Answers the platform's requests for the nodes of a view's virtual children, through the node
 * provider that NodeCompatBase.createWrapper makes.
 */
public interface AccessibilityListener {
    AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId);
}
