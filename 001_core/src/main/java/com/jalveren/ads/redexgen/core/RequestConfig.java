/*
 * Holds one shared RequestConfig whose HttpClientConfig is built with the value 30000; getInstance
 * returns that same object on every call.
 */
package com.jalveren.ads.redexgen.core;

// The settings of the tracker's request.
public final class RequestConfig {
    public static final RequestConfig instance = new RequestConfig();
    public final HttpClientConfig config = new HttpClientConfig(30000);

    public static RequestConfig getInstance() {
        return instance;
    }

    public final HttpClientConfig getConfig() {
        return this.config;
    }
}
