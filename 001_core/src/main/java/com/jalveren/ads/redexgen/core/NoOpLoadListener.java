/*
 * Load listener whose success and complete callbacks are both empty, so load results passed to it
 * trigger no action.
 */
package com.jalveren.ads.redexgen.core;

public final class NoOpLoadListener implements NativeAdsLoadListener {
    public final PrefetchController adapter;

    public NoOpLoadListener(PrefetchController adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoadSuccess() {
    }

    @Override
    public final void onLoadComplete() {
    }
}
