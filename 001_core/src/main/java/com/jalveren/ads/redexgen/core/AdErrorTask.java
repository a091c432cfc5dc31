/*
 * UI-thread task that reports a load failure to the listener of the owner's NativeAdsManager,
 * converting the internal error to the public form with toAdError.
 */
package com.jalveren.ads.redexgen.core;

public final class AdErrorTask extends UiTask {
    public final NativeAdLoaderImpl owner;
    public final InternalAdError error;

    public AdErrorTask(NativeAdLoaderImpl owner, InternalAdError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        // With no listener set, the error is dropped without any report.
        if (NativeAdLoaderImpl.getLoader(this.owner).getListener() != null) {
            NativeAdLoaderImpl.getLoader(this.owner).getListener().onAdError(InternalAdError.toAdError(this.error));
        }
    }
}
