package com.jalveren.ads.redexgen.core;

public final class ViewUnregisterTask extends AdTask {

    public final NativeAdImpl adView;

    public ViewUnregisterTask(NativeAdImpl ad) {
        this.adView = ad;
    }

    @Override
    public final void run() {
        adView.unregisterView();
    }
}
