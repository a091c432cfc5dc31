package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LifecycleListenerList {
    public final List<LifecycleListener2> listeners;
    public LifecycleListenerList() {
        super();
        this.listeners = new ArrayList<LifecycleListener2>();
    }
    
    public final void dispatchLifecycle() {
        final Iterator<LifecycleListener2> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onRelease();
        }
    }
    
    public final void addListener(final LifecycleListener2 listener) {
        this.listeners.add(listener);
    }
}
