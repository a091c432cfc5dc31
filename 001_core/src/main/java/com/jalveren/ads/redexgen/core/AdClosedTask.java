/*
 * When run, reads the listener of the presenter's instream ad holder and, if one is set, passes it
 * the holder's ad view through onAdClosed; with no listener the close goes unreported.
 */
package com.jalveren.ads.redexgen.core;

// Tells the host's listener that its instream ad was closed.
public final class AdClosedTask extends UiTask {
    public final InstreamVideoPresenter holder;

    public AdClosedTask(InstreamVideoPresenter holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (InstreamVideoAdHolder.getListener(this.holder.adHolder) != null) {
            InstreamVideoAdHolder.getListener(this.holder.adHolder).onAdClosed(InstreamVideoAdHolder.getAdView(this.holder.adHolder));
        }
    }
}
