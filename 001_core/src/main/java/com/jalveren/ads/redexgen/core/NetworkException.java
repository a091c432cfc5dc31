package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

// A request that the server did not answer with success; holds its answer, if any.
public final class NetworkException extends Exception {
    @Nullable
    public final AdHttpResponse response;

    public NetworkException(@Nullable AdHttpResponse response) {
        super(response == null ? "No response" : "HTTP " + response.getResponseCode());
        this.response = response;
    }

    @Nullable
    public final AdHttpResponse getResponse() {
        return this.response;
    }
}
