package com.jalveren.ads;

// The app's handle of a rewarded video ad: the SDK's listeners hand it back with each event, and it
// names the config types of its show.
public class RewardedVideoAd {
    public interface RewardedVideoShowAdConfig {
    }

    public interface RewardedVideoAdShowConfigBuilder {
        RewardedVideoShowAdConfig build();
    }
}
