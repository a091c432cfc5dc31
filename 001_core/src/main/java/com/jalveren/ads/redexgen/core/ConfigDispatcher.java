/*
 * Fans a SignalState out to every registered ConfigListener in registration order; a listener
 * added twice is notified twice. The list itself has no locking, and BiometricSignalManager uses
 * it from initialize and updateConfig.
 */
package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConfigDispatcher {
    public final List<ConfigListener> listeners;
    public ConfigDispatcher() {
        super();
        this.listeners = new ArrayList<ConfigListener>();
    }
    
    public final void addListener(final ConfigListener configListener) {
        this.listeners.add(configListener);
    }
    
    public final void notifyListeners(final SignalState config) {
        final Iterator<ConfigListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onConfigChanged(config);
        }
    }
}
