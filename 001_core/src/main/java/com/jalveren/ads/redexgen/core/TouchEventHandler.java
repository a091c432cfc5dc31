/*
 * Base handler bound to TouchEventData through its getEventType.
 */
package com.jalveren.ads.redexgen.core;

public abstract class TouchEventHandler extends EventHandler<TouchEventData> {
    @Override
    public final Class<TouchEventData> getEventType() {
        return TouchEventData.class;
    }
}
