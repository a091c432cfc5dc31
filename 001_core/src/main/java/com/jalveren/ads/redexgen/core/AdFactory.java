package com.jalveren.ads.redexgen.core;

public final class AdFactory {
    public static EventBatch createLoader(AdSessionContext context, DownloadStore downloadStore) {
        return new StoreEventBatch(context, downloadStore);
    }

    public static EventBatch createRenderer(AdSessionContext context, AdComponent renderer) {
        return new RendererEventBatch(context, (AdRenderer) renderer);
    }
}
