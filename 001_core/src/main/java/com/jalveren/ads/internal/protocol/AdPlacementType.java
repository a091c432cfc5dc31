package com.jalveren.ads.internal.protocol;

// The formats of ads: what a request asks for and which renderer shows the answer.
public enum AdPlacementType {
    UNKNOWN("unknown"),
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    NATIVE_BANNER("native_banner"),
    INSTREAM("instream"),
    REWARDED_VIDEO("rewarded_video");

    private final String type;

    AdPlacementType(String type) {
        this.type = type;
    }

    public static AdPlacementType fromString(String type) {
        for (AdPlacementType placementType : values()) {
            if (placementType.type.equalsIgnoreCase(type)) {
                return placementType;
            }
        }
        return UNKNOWN;
    }
}
