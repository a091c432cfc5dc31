/*
 * Bus listener that casts each event to CloseEvent and hands it to its SessionManager, along with
 * a flag that is true while the player has not reached FINISHED.
 */
package com.jalveren.ads.redexgen.core;

public final class StateChangeHandler extends AbstractAdEventListener {
    public final SessionManager owner;

    public StateChangeHandler(SessionManager owner) {
        this.owner = owner;
    }

    private final void updateState(CloseEvent event) {
        // True unless the player is already in the finished state.
        boolean notFinished = SessionManager.getPlayer(owner).getState() != PlayerState.FINISHED;
        // The flag is read before handleCloseEvent runs, so it reflects the player state from
        // before this close is handled.
        SessionManager.handleCloseEvent(owner, event, notFinished);
    }

    /**
     * An event that is not a CloseEvent throws ClassCastException here.
     */
    @Override
    public final void onEvent(BusEvent event) {
        updateState((CloseEvent) event);
    }
}
