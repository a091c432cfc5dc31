package com.jalveren.ads.redexgen.core;

// A task that UiThreadPoster runs on the main thread.
public abstract class UiTask extends AdTask {
}
