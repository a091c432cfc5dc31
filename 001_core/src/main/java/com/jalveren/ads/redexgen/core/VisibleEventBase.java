/*
 * Base for handlers of VisibleEvent, fixing the event type they receive.
 */
package com.jalveren.ads.redexgen.core;

public abstract class VisibleEventBase extends EventHandler<VisibleEvent> {
    @Override
    public final Class<VisibleEvent> getEventType() {
        return VisibleEvent.class;
    }
}
