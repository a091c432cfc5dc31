/*
 * Creates the API 16 provider object: the listener is wrapped together with this impl in a
 * ListenerWrapperV16, which is then passed to NodeProviderBridgeV16.create.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.RequiresApi;

@RequiresApi(value=16)
public final class CompatV16Impl extends NodeCompatBase {
    @Override
    public final Object createWrapper(AccessibilityListener accessibilityListener) {
        return NodeProviderBridgeV16.create(new ListenerWrapperV16(this, accessibilityListener));
    }
}
