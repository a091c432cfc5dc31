/*
 * A UI task that, when run, tells the instream ad's listener that its video paused, passing the
 * ad's view.
 */
package com.jalveren.ads.redexgen.core;

// Tells the host's listener that the ad's video has paused.
public final class VideoPauseTask extends UiTask {
    public final InstreamVideoPresenter holder;

    public VideoPauseTask(InstreamVideoPresenter holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // With no listener set there is nothing to notify, so the task does nothing.
        if (InstreamVideoAdHolder.getListener(this.holder.adHolder) != null) {
            InstreamVideoAdHolder.getListener(this.holder.adHolder).onAdVideoPause(InstreamVideoAdHolder.getAdView(this.holder.adHolder));
        }
    }
}
