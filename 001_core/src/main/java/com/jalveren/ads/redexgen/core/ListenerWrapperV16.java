/*
 * Answers node requests by calling the wrapped accessibility listener's
 * createAccessibilityNodeInfo with the same virtual view id and returning its result as is. The
 * owner is only stored alongside the listener.
 */
package com.jalveren.ads.redexgen.core;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * What NodeProviderBridgeV16 forwards to: the listener that CompatV16Impl was given.
 */
public final class ListenerWrapperV16 {
    public final NodeCompatBase owner;
    public final AccessibilityListener listener;

    public ListenerWrapperV16(NodeCompatBase owner, AccessibilityListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return this.listener.createAccessibilityNodeInfo(virtualViewId);
    }
}
