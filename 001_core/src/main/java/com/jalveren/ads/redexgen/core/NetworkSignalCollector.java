/*
 * Gathers the device's network interfaces into a signal result made by the factory. Each
 * interface's addresses are wrapped in a NetworkAddressSignal and keyed by the interface's name.
 */
package com.jalveren.ads.redexgen.core;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;

/**
 * The addresses of each network interface, keyed by interface name.
 */
public final class NetworkSignalCollector implements Signal {
    public final NetworkSignalFactory factory;

    public NetworkSignalCollector(NetworkSignalFactory factory) {
        this.factory = factory;
    }

    @Override
    public final SignalResult collect() throws Exception {
        HashMap<String, NetworkAddressSignal> addresses = new HashMap<>();
        // getNetworkInterfaces returns null when the device has no interfaces. That case reports
        // UNAVAILABLE rather than an empty map.
        if (NetworkInterface.getNetworkInterfaces() == null) {
            return this.factory.statusValue(SignalStatus.UNAVAILABLE);
        }
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            // Two interfaces with the same name would leave only the later one in the map.
            addresses.put(networkInterface.getName(), new NetworkAddressSignal(networkInterface.getInetAddresses(), this));
        }
        return NetworkSignalFactory.createSignal(this.factory, addresses);
    }
}
