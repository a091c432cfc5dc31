package com.jalveren.ads.internal.api;

// The SDK's side of a host's NativeAdScrollView.
public interface NativeAdScrollViewApi {
}
