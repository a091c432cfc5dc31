package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.NativeAd;

// What a media view does when a native ad is bound to it or reset, and the volume it starts with.
public interface VideoEventsListener {
    void onAdLoaded(NativeAd nativeAd);

    void onAdReset();

    void onVolumeChanged();
}
