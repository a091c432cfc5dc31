package com.jalveren.ads.redexgen.core;

// The end card of an AdViewBase was closed: the card goes and the content shows.
public final class EndCardViewListener {
    public final AdViewBase adView;

    public EndCardViewListener(AdViewBase adView) {
        this.adView = adView;
    }

    public final void onEndCardClosed() {
        AdViewBase.updateEndCardShown(this.adView, false);
        ViewUtils.removeFromParent(this.adView.endCardView);
        this.adView.showContent();
    }
}
