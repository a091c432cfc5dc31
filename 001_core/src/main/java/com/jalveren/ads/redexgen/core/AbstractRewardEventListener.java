/*
 * An EventHandler base whose event type is fixed to LabelEvent; subclasses supply the handling.
 */
package com.jalveren.ads.redexgen.core;

public abstract class AbstractRewardEventListener extends EventHandler<LabelEvent> {
    @Override
    public final Class<LabelEvent> getEventType() {
        return LabelEvent.class;
    }
}
