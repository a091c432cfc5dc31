/*
 * Sends every queued pending event through AdInitDispatcher.dispatchEvent with a false flag, then
 * empties the queue.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Iterator;

public final class EventFlushTask extends AdTask {
    public final AdContext owner;

    public EventFlushTask(AdContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Iterator iterator = AdInitDispatcher.getPendingEvents().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // The queue is cleared only after all events have been dispatched. If a dispatch
                // throws, the loop stops and the queue is left uncleared, so the remaining events
                // stay queued.
                AdInitDispatcher.getPendingEvents().clear();
                return;
            }
            ResponseInfo responseInfo = (ResponseInfo) iterator.next();
            AdInitDispatcher.dispatchEvent(this.owner, responseInfo.getLabel(), responseInfo.getCode(), responseInfo.getError(), false);
        }
    }
}
