/*
 * The immutable result of AdHttpClient.post: the HTTP status code and the body decoded as UTF-8,
 * empty when the server sent no stream.
 */
package com.jalveren.ads.redexgen.core;

public final class AdHttpResponse {
    public final int responseCode;
    public final String body;

    public AdHttpResponse(int responseCode, String body) {
        this.responseCode = responseCode;
        this.body = body;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final String getBodyAsString() {
        return this.body;
    }
}
