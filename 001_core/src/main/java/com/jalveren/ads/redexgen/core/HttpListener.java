package com.jalveren.ads.redexgen.core;

// Takes the outcome of one HTTP request: the server's answer, or the failure.
public interface HttpListener {
    void onResponse(AdHttpResponse response);

    void onError(Exception exception);
}
