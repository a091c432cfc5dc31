/*
 * Adapts a ListenerWrapperV16 to the platform's AccessibilityNodeProvider by forwarding node
 * creation to the wrapper. It returns Object, so the caller's signature names no API 16 type.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.RequiresApi;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The platform's AccessibilityNodeProvider, answering from the wrapped listener.
 */
@RequiresApi(value=16)
public final class NodeProviderBridgeV16 {
    public static Object create(final ListenerWrapperV16 wrapper) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                // The virtual view id is passed through unchanged, and the wrapper's node, null
                // included, is returned as is.
                return wrapper.createAccessibilityNodeInfo(virtualViewId);
            }
        };
    }
}
