/*
 * Forwards both calls to EventRouter's static methods; for send, the context argument moves ahead
 * of the data map.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public final class StaticLoggerBridge implements Dispatcher
{
    @Override
    public final void send(String message, Map<String, String> staticEnvironmentData, AdContext context)
    {
        EventRouter.send(message, context, staticEnvironmentData);
    }

    @Override
    public final void dispatch(Event event, AdContext adContext)
    {
        EventRouter.dispatch(event, adContext);
    }
}
