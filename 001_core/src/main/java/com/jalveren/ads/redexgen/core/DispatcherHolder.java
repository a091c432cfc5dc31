/*
 * Holds one shared Dispatcher, a StaticLoggerBridge built when the class loads, and getDefault
 * returns it.
 */
package com.jalveren.ads.redexgen.core;

public final class DispatcherHolder {
    public static final Dispatcher DEFAULT = new StaticLoggerBridge();

    public static Dispatcher getDefault() {
        return DEFAULT;
    }
}
