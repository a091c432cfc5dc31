package com.jalveren.ads.internal.api;

// The SDK's side of a host's native ad (NativeAdBase.getInternalNativeAd).
public interface NativeAdBaseApi {
}
