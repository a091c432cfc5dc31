package com.jalveren.ads.redexgen.core;

// Tells the host's listener that the ad's video has started or resumed.
public final class VideoStartTask extends UiTask {
    public final InstreamVideoPresenter holder;

    public VideoStartTask(InstreamVideoPresenter holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (InstreamVideoAdHolder.getListener(this.holder.adHolder) != null) {
            InstreamVideoAdHolder.getListener(this.holder.adHolder).onAdVideoPlay(InstreamVideoAdHolder.getAdView(this.holder.adHolder));
        }
    }
}
