package com.jalveren.ads.redexgen.core;

// Tells the host's listener that its instream ad has been shown.
public final class ImpressionTask extends UiTask {
    public final InstreamVideoPresenter holder;

    public ImpressionTask(InstreamVideoPresenter holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (InstreamVideoAdHolder.getListener(this.holder.adHolder) != null) {
            InstreamVideoAdHolder.getListener(this.holder.adHolder).onLoggingImpression(InstreamVideoAdHolder.getAdView(this.holder.adHolder));
        }
    }
}
