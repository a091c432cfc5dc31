/*
 * Forwards each event to whatever DispatcherHolder.getDefault returns, looking it up again on
 * every call.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public final class EventDispatcher implements EventSender
{
    @Override
    public final void send(String message, Map<String, String> data, AdContext context)
    {
        DispatcherHolder.getDefault().send(message, data, context);
    }
}
