/*
 * UI-thread task that tells the NativeAdsManager's listener its ads are loaded, reaching the
 * manager through the loader's owning NativeAdLoaderImpl; nothing happens when no listener is set.
 */
package com.jalveren.ads.redexgen.core;

public final class AdsLoadedTask extends UiTask {
    public final NativeAdsLoader owner;

    public AdsLoadedTask(NativeAdsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (NativeAdLoaderImpl.getLoader(this.owner.owner).getListener() != null) {
            NativeAdLoaderImpl.getLoader(this.owner.owner).getListener().onAdsLoaded();
        }
    }
}
