package com.jalveren.ads.internal.api;

import android.support.annotation.Nullable;

import com.jalveren.ads.NativeAdLayout;

// The SDK's side of a host's AdChoicesView.
public interface AdChoicesViewApi {
    void initialize(boolean loadLogo, @Nullable NativeAdLayout nativeAdLayout);
}
