/*
 * An EventHandler base fixed to PauseEvent; subclasses supply the handling.
 */
package com.jalveren.ads.redexgen.core;

public abstract class AbstractPauseEventListener extends EventHandler<PauseEvent> {
    @Override
    public final Class<PauseEvent> getEventType() {
        return PauseEvent.class;
    }
}
