/*
 * A UI task carrying one error for an instream ad's presenter. When run, it turns the internal
 * error into the public AdError and passes it on with the ad's view.
 */
package com.jalveren.ads.redexgen.core;

// Tells the host's listener of its instream ad's error.
public final class AdErrorDispatchTask extends UiTask {
    public final InstreamVideoPresenter holder;
    public final InternalAdError error;

    public AdErrorDispatchTask(InstreamVideoPresenter holder, InternalAdError error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public final void run() {
        // With no listener set, the error is dropped.
        if (InstreamVideoAdHolder.getListener(this.holder.adHolder) != null) {
            InstreamVideoAdHolder.getListener(this.holder.adHolder).onError(InstreamVideoAdHolder.getAdView(this.holder.adHolder), InternalAdError.toAdError(this.error));
        }
    }
}
