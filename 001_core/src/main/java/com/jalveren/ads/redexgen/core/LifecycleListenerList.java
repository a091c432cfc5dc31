/*
 * Stores ReleaseListeners and calls onRelease on each in registration order.
 * BiometricSignalManager triggers this whenever updateConfig sees a changed SignalState.
 */
package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LifecycleListenerList {
    public final List<ReleaseListener> listeners;
    public LifecycleListenerList() {
        super();
        this.listeners = new ArrayList<ReleaseListener>();
    }
    
    public final void dispatchLifecycle() {
        final Iterator<ReleaseListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onRelease();
        }
    }
    
    public final void addListener(final ReleaseListener listener) {
        this.listeners.add(listener);
    }
}
