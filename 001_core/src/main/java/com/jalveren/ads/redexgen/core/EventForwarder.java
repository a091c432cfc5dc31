/*
 * Adapts the bus listener interface so that each pause event received triggers
 * EventTarget.dispatch on the stored target. The event's own contents are not used.
 */
package com.jalveren.ads.redexgen.core;

public final class EventForwarder extends AbstractPauseEventListener {
    public final EventTarget target;

    private final void onPauseEvent(PauseEvent event) {
        EventTarget.dispatch(this.target);
    }

    public EventForwarder(EventTarget eventTarget) {
        this.target = eventTarget;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // Any event that is not a PauseEvent fails here with a ClassCastException.
        onPauseEvent((PauseEvent) event);
    }
}
