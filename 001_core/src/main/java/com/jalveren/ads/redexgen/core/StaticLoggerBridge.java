package com.jalveren.ads.redexgen.core;

import java.util.Map;

public final class StaticLoggerBridge implements Dispatcher
{
    @Override
    public final void send(String message, Map<String, String> staticEnvironmentData, AdSdkContext context)
    {
        EventRouter.send(message, context, staticEnvironmentData);
    }

    @Override
    public final void dispatch(Event event, AdContext2 adContext)
    {
        EventRouter.dispatch(event, adContext);
    }
}
