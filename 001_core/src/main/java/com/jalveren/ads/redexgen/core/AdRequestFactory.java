/*
 * Builds a TrackerConfig for a url and its params, after giving the HTTP client the timeout from
 * the config. One shared instance serves all callers.
 */
package com.jalveren.ads.redexgen.core;

public final class AdRequestFactory {
    public static final AdRequestFactory instance = new AdRequestFactory();

    public static AdRequestFactory getInstance() {
        return instance;
    }

    public final TrackerConfig build(AdHttpClient client, String url, RequestParamsSource params, HttpClientConfig config) {
        // This changes the client that is passed in, so the timeout also holds for the client's
        // later calls.
        client.timeoutMillis = config.timeoutMillis;
        return new TrackerConfig(client, url, params);
    }
}
