/*
 * Handlers sit in a CopyOnWriteArrayList; post matches each one by isInstance, so an event of a
 * subtype also reaches the handlers of its supertype.
 */
package com.jalveren.ads.redexgen.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Hands each posted event to the subscribers of its type, in the order they subscribed.
public final class EventBus {
    public final List<EventHandler<?>> handlers = new CopyOnWriteArrayList<>();

    public final void subscribe(EventHandler<?>... newHandlers) {
        for (EventHandler<?> handler : newHandlers) {
            // A handler already present is skipped, so it is called at most once per event.
            if (!this.handlers.contains(handler)) {
                this.handlers.add(handler);
            }
        }
    }

    public final void unsubscribe(EventHandler<?>... oldHandlers) {
        for (EventHandler<?> handler : oldHandlers) {
            this.handlers.remove(handler);
        }
    }

    public final void post(BusEvent event) {
        // The loop walks a snapshot of the list, so handlers added or removed during a post do not
        // change that post.
        for (EventHandler<?> handler : this.handlers) {
            if (handler.getEventType().isInstance(event)) {
                handler.onEvent(event);
            }
        }
    }
}
