package com.jalveren.ads.redexgen.core;

// The SDK's built-in icons (BitmapLoader.load).
public enum IconResource {
    IC_AD_CHOICES
}
