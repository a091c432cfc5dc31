/*
 * Pins an EventHandler to LabelEvent; subclasses cannot override getEventType.
 */
package com.jalveren.ads.redexgen.core;

public abstract class BaseEventListener extends EventHandler<LabelEvent> {
    @Override
    public final Class<LabelEvent> getEventType() {
        return LabelEvent.class;
    }
}
