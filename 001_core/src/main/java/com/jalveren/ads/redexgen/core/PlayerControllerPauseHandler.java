/*
 * Handles each PauseEvent by recording it on a PlayerController. It marks the controller paused,
 * stores the pause position and suspends the controller when the pause came early.
 */
package com.jalveren.ads.redexgen.core;

public final class PlayerControllerPauseHandler extends EventHandler {

    public final PlayerController player;

    public PlayerControllerPauseHandler(PlayerController videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final Class<PauseEvent> getEventType() {
        return PauseEvent.class;
    }

    private void handlePauseEvent(PauseEvent pauseEvent) {
        this.player.pause();
        boolean shortPause = false;
        PlayerController controller = this.player;
        int time = pauseEvent.getTime();
        // Example: a pause at 1500 ms suspends the controller, while one at 2000 ms or later does
        // not. ended is always false here, so suspended equals shortPause.
        if (pauseEvent.getTime() < 2000.0) {
            shortPause = true;
        }

        controller.updatePosition(time, false, shortPause);
    }

    @Override
    public final void onEvent(BusEvent event) {
        // The cast throws ClassCastException for any other event type.
        handlePauseEvent((PauseEvent) event);
    }
}
