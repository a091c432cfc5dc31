/*
 * Holds one value, a timeout in milliseconds, fixed at construction.
 */
package com.jalveren.ads.redexgen.core;

public final class HttpClientConfig {
    public final int timeoutMillis;

    public HttpClientConfig(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
