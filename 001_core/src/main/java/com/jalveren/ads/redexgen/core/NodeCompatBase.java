package com.jalveren.ads.redexgen.core;

/**
 * Makes the platform's node provider for an AccessibilityListener; CompatV16Impl and
 * CompatV19Impl wrap it in their API level's bridge.
 */
public abstract class NodeCompatBase {
    public abstract Object createWrapper(AccessibilityListener accessibilityListener);
}
