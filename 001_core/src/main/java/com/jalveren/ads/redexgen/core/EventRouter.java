package com.jalveren.ads.redexgen.core;

import java.util.Map;

// Where the default dispatcher puts the SDK's reports: each becomes an event of the SDK's event
// logger, stored and uploaded with the others.
public final class EventRouter {
    public static void send(String message, AdContext context, Map<String, String> data) {
        dispatch(new Event(context.getSession().getAmount(), message, data), context);
    }

    public static void dispatch(Event event, AdContext context) {
        context.getEventLogger().logTyped(event.getName(), event.getData(), event.getType(), Callback.DEFAULT);
    }
}
