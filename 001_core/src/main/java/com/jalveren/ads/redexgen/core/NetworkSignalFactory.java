/*
 * Creates the network signal collector bound to this factory and wraps a map of
 * NetworkAddressSignal values into a timestamped SignalSnapshot tagged IP_ADDRESS_MAP. Context and
 * settings are passed on to the SignalCollector base.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;

import com.jalveren.ads.internal.botdetection.signals.library.nativesignals.NetworkManagerSignalCollector;

import java.util.HashMap;

public final class NetworkSignalFactory extends SignalCollector {
    public NetworkSignalFactory(Context context, SignalConfig settings) {
        super(context, settings);
    }

    public final Signal createCollector() {
        return new NetworkSignalCollector(this);
    }

    /**
     * Static entry point that reaches the private buildSignal through the given factory.
     */
    public static SignalResult createSignal(NetworkSignalFactory factory, HashMap addressSignals) {
        return factory.buildSignal(addressSignals);
    }

    @SuppressLint("Nullable Dereference")
    private SignalResult buildSignal(
            HashMap<String, NetworkAddressSignal> addressSignals)
    {
        // The double cast only changes the static type; with erased generics the same map and
        // values go into the snapshot without conversion.
        HashMap<String, NetworkManagerSignalCollector.IpAddressValueObject> keyValueObjects =
                (HashMap<String, NetworkManagerSignalCollector.IpAddressValueObject>) (HashMap) addressSignals;
        // elapsedRealtime counts milliseconds since boot, including deep sleep, and does not jump
        // when wall-clock time changes.
        return
                new SignalSnapshot<>(
                        SystemClock.elapsedRealtime(),
                        getCollectorName(),
                        keyValueObjects,
                        AttributeType.IP_ADDRESS_MAP);
    }
}
