package com.jalveren.ads.redexgen.core;

// What holds a native ad for the views that show it.
public interface NativeAdCallback {
}
