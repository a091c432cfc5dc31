/*
 * When run, reads the listener of the presenter's instream ad holder and, if one is set, passes it
 * the holder's ad view through onAdClicked; with no listener the click goes unreported.
 */
package com.jalveren.ads.redexgen.core;

// Tells the host's listener that its instream ad was clicked.
public final class AdClickedTask extends UiTask {
    public final InstreamVideoPresenter holder;

    public AdClickedTask(InstreamVideoPresenter holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (InstreamVideoAdHolder.getListener(this.holder.adHolder) != null) {
            InstreamVideoAdHolder.getListener(this.holder.adHolder).onAdClicked(InstreamVideoAdHolder.getAdView(this.holder.adHolder));
        }
    }
}
