/*
 * Relays asset-change notifications to the PrefetchController given at construction by calling the
 * static reloadAssets with that controller.
 */
package com.jalveren.ads.redexgen.core;

public final class AdCloseListener implements AdCloseListenerBase {
    public final PrefetchController adapter;

    public AdCloseListener(PrefetchController prefetchController) {
        this.adapter = prefetchController;
    }

    @Override
    public final void onAssetsChanged() {
        PrefetchController.reloadAssets(this.adapter);
    }
}
