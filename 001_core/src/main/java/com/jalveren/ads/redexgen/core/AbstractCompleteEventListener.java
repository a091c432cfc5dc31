/*
 * An EventHandler base whose event type is fixed to CompleteEvent; subclasses supply the handling.
 */
package com.jalveren.ads.redexgen.core;

public abstract class AbstractCompleteEventListener extends EventHandler<CompleteEvent> {
    @Override
    public final Class<CompleteEvent> getEventType() {
        return CompleteEvent.class;
    }
}
