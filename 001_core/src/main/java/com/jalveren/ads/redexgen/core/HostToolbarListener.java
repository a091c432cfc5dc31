package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.view.FullScreenAdToolbar;

// The close button of an AdViewBase's toolbar: the view fades out, then its Activity closes.
public final class HostToolbarListener implements FullScreenAdToolbar.ToolbarListener {
    public final AdViewBase adView;
    public final AdHost adHost;

    public HostToolbarListener(AdViewBase adView, AdHost adHost) {
        this.adView = adView;
        this.adHost = adHost;
    }

    @Override
    public final void onCloseClicked() {
        this.adView.fadeOut(this.adHost);
    }
}
