package com.jalveren.ads.redexgen.core;

/**
 * Reads the memory limit of the runtime the app runs in.
 */
public final class RuntimePropertyProvider {
    public final Runtime runtime;

    public RuntimePropertyProvider(Runtime runtime) {
        this.runtime = runtime;
    }

    public final long getMaxMemory() {
        return this.runtime.maxMemory();
    }
}
