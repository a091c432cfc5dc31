/*
 * UI-thread task that reports video completion to the holder's listener, passing the ad view; it
 * does nothing when no listener is set.
 */
package com.jalveren.ads.redexgen.core;

public final class VideoCompleteTask extends UiTask {
    public final InstreamVideoPresenter holder;

    public VideoCompleteTask(InstreamVideoPresenter holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (InstreamVideoAdHolder.getListener(this.holder.adHolder) != null) {
            InstreamVideoAdHolder.getListener(this.holder.adHolder).onAdVideoComplete(InstreamVideoAdHolder.getAdView(this.holder.adHolder));
        }
    }
}
