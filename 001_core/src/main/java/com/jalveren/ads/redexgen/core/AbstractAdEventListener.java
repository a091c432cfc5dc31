/*
 * An EventHandler base fixed to CloseEvent; subclasses supply the handling.
 */
package com.jalveren.ads.redexgen.core;

public abstract class AbstractAdEventListener extends EventHandler<CloseEvent> {
    @Override
    public final Class<CloseEvent> getEventType() {
        return CloseEvent.class;
    }
}
