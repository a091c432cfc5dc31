/*
 * Two static factories that build an EventBatch: createLoader wraps a DownloadStore, and
 * createRenderer casts its EventStore to AdRenderer, so any other store type throws.
 */
package com.jalveren.ads.redexgen.core;

public final class AdFactory {
    public static EventBatch createLoader(AdContext context, DownloadStore downloadStore) {
        return new StoreEventBatch(context, downloadStore);
    }

    public static EventBatch createRenderer(AdContext context, EventStore renderer) {
        return new RendererEventBatch(context, (AdRenderer) renderer);
    }
}
