package com.jalveren.ads.redexgen.core;

// A subscriber of an EventBus: it hears the events of its type.
public abstract class EventHandler<T extends Event2> {
    public abstract Class<T> getEventType();

    public abstract void onEvent(Event2 event);
}
