package com.jalveren.ads.redexgen.core;

// Hears an ad request (AbstractAdRequest) start, its result, and its success.
public interface AdCallback {
    void onRequestStart(String adId);

    void onResult(RequestResult result);

    void onSuccess();
}
