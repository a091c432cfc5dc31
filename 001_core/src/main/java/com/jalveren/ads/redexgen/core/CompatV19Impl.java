/*
 * Creates the API 19 provider object: the listener is wrapped together with this impl in a
 * ListenerWrapperV19, which is then passed to NodeProviderBridgeV19.create.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.RequiresApi;

@RequiresApi(value=19)
public final class CompatV19Impl extends NodeCompatBase {
    @Override
    public final Object createWrapper(AccessibilityListener accessibilityListener) {
        return NodeProviderBridgeV19.create(new ListenerWrapperV19(this, accessibilityListener));
    }
}
