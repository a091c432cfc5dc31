/*
 * Generic callbacks for a source being opened, making progress and closing.
 */
package com.jalveren.ads.redexgen.core;

public interface DataSourceListener<S> {
    void onSourceOpened(S source, DataSpec dataSpec);

    void onSourceProgress(S source, int progress);

    void onSourceClosed(S source);
}
