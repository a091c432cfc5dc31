/*
 * An AdTask that, when run, unregisters the view of the NativeAdImpl it was given.
 */
package com.jalveren.ads.redexgen.core;

public final class ViewUnregisterTask extends AdTask {

    public final NativeAdImpl nativeAd;

    public ViewUnregisterTask(NativeAdImpl nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void run() {
        nativeAd.unregisterView();
    }
}
