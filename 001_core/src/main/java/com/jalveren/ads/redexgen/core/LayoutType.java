package com.jalveren.ads.redexgen.core;

// The layouts that NativeAdLayoutBuilder builds: one card, or a carousel of the ad's cards.
public enum LayoutType {
    CARD,
    CAROUSEL
}
