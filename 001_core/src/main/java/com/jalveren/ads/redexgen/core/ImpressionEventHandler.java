/*
 * Base handler bound to ImpressionEventData by returning that class from getEventType.
 */
package com.jalveren.ads.redexgen.core;

public abstract class ImpressionEventHandler extends EventHandler<ImpressionEventData> {
    @Override
    public final Class<ImpressionEventData> getEventType() {
        return ImpressionEventData.class;
    }
}
