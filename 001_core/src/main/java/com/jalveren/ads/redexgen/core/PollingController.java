/*
 * start posts the shared PollingTask once and sets the flag. stop clears the flag and drops any
 * queued run. pollOnce posts the player's current position on the bus.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Handler;

// While a video plays, posts its position on the bus as a LabelEvent every 250 ms (PollingTask).
public final class PollingController {
    public final AdVideoView player;
    public final EventBus eventBus;
    public final Handler handler;
    /**
     * Made once per controller, so removeCallbacks in stop matches every posting of this task.
     */
    public final PollingTask task = new PollingTask(this);
    public boolean polling;

    public PollingController(AdVideoView player, EventBus eventBus, Handler handler) {
        this.player = player;
        this.eventBus = eventBus;
        this.handler = handler;
    }

    public final void start() {
        // The flag keeps a second start from posting the task again while polling is on.
        if (!this.polling) {
            this.polling = true;
            this.handler.post(this.task);
        }
    }

    public final void stop() {
        this.polling = false;
        // Removes only runs still queued. Calling stop while idle just clears a flag that is
        // already false.
        this.handler.removeCallbacks(this.task);
    }

    public final boolean isPolling() {
        return this.polling;
    }

    public static void pollOnce(PollingController controller) {
        // The position is read at the moment of each poll, not cached.
        controller.eventBus.post(new LabelEvent(controller.player.getCurrentPosition()));
    }

    public static Handler getHandler(PollingController controller) {
        return controller.handler;
    }
}
