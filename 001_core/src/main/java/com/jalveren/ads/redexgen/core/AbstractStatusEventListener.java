/*
 * An EventHandler base whose event type is fixed to StatusEvent; subclasses supply the handling.
 */
package com.jalveren.ads.redexgen.core;

public abstract class AbstractStatusEventListener extends EventHandler<StatusEvent> {
    @Override
    public final Class<StatusEvent> getEventType() {
        return StatusEvent.class;
    }
}
