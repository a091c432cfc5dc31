/*
 * Receives a Loadable's outcome (canceled, completed or failed) with timestamps and durations;
 * onLoadError returns an int.
 */
package com.jalveren.ads.redexgen.core;

import java.io.IOException;

public interface LoaderCallback<T extends Loadable> {
    void onLoadCanceled(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(T loadable, long elapsedRealtimeMs, long loadDurationMs);

    int onLoadError(T loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error);
}
