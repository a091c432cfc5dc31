/*
 * Bus listener that casts each event to LabelEvent and passes it to its SessionManager in three
 * steps.
 */
package com.jalveren.ads.redexgen.core;

public final class ReadyEventHandler extends BaseEventListener {
    public final SessionManager owner;

    public ReadyEventHandler(SessionManager sessionManager) {
        this.owner = sessionManager;
    }

    /**
     * Order matters: the session handles the label first, then dispatches it, and only then
     * notifies its own listener.
     */
    private final void handleEvent(LabelEvent event) {
        SessionManager.handleLabelEvent(owner, event);
        SessionManager.dispatchLabelEvent(owner, event);
        SessionManager.getEventListener(owner).onLabelEvent(event);
    }

    /**
     * An event that is not a LabelEvent throws ClassCastException here.
     */
    @Override
    public final void onEvent(BusEvent event) {
        handleEvent((LabelEvent) event);
    }
}
