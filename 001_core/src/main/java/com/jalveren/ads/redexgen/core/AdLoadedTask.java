package com.jalveren.ads.redexgen.core;

// Tells the host's listener that its instream ad has loaded into its view.
public final class AdLoadedTask extends UiTask {
    public final InstreamVideoPresenter holder;

    public AdLoadedTask(InstreamVideoPresenter holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (InstreamVideoAdHolder.getListener(this.holder.adHolder) != null) {
            InstreamVideoAdHolder.getListener(this.holder.adHolder).onAdLoaded(InstreamVideoAdHolder.getAdView(this.holder.adHolder));
        }
    }
}
