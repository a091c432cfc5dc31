package com.jalveren.ads.internal.botdetection.signals.library.nativesignals;

import com.jalveren.ads.redexgen.core.HashableItem;

/**
 * The item type under which the collector's snapshot map is handed on.
 */
public final class NetworkManagerSignalCollector {
    public interface IpAddressValueObject extends HashableItem {
    }
}
