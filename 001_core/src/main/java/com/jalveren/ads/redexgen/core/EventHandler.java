package com.jalveren.ads.redexgen.core;

// A subscriber of an EventBus: it hears the events of its type.
public abstract class EventHandler<T extends BusEvent> {
    public abstract Class<T> getEventType();

    public abstract void onEvent(BusEvent event);
}
