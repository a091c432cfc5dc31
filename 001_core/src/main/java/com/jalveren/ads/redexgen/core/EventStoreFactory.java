/*
 * Builds an AdContext's event store, which is an AdRenderer, and its download database.
 */
package com.jalveren.ads.redexgen.core;

public final class EventStoreFactory {
    public static EventStore createStore(AdContext context) {
        return new AdRenderer(context);
    }

    public static DownloadDatabase createDatabase(AdContext context) {
        return new DownloadDatabase(context);
    }
}
