package com.jalveren.ads.redexgen.core;

import org.json.JSONObject;

// The data of one full-screen ad in the ad server's answer: its creative (image, size, countdown).
public final class AdData2 {
    public final AdInfo adInfo;

    public AdData2(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public static AdData2 fromJson(JSONObject data) {
        return new AdData2(new AdInfo(new AdCreative(data.optString("image_url"), data.optInt("width"),
                data.optInt("height"), data.optInt("countdown_seconds"), data.optBoolean("full_bleed"))));
    }

    public final AdInfo getAdInfo() {
        return this.adInfo;
    }

    // The ad's info: its creative.
    public static final class AdInfo {
        public final AdCreative creative;

        public AdInfo(AdCreative creative) {
            this.creative = creative;
        }

        public final AdCreative getCreative() {
            return this.creative;
        }
    }

    public static final class AdCreative {
        public final String imageUrl;
        public final int width;
        public final int height;
        public final int countdownSeconds;
        public final boolean fullBleed;

        public AdCreative(String imageUrl, int width, int height, int countdownSeconds, boolean fullBleed) {
            this.imageUrl = imageUrl;
            this.width = width;
            this.height = height;
            this.countdownSeconds = countdownSeconds;
            this.fullBleed = fullBleed;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getCountdownSeconds() {
            return this.countdownSeconds;
        }
    }
}
