/*
 * Creates a new PrefetchManager, already subscribed to its tracker store, on each call.
 */
package com.jalveren.ads.redexgen.core;

public final class PrefetchManagerFactory extends AssetManagerFactory {

    @Override
    public final AdAdapterParams createAssetManager(TrackerConfig trackerConfig) {
        return new PrefetchManager(trackerConfig);
    }

}
