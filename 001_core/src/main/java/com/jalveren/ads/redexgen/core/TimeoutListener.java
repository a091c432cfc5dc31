package com.jalveren.ads.redexgen.core;

// Told when an ad waited too long (the rewarded load that RewardedRenderer times, PlayerErrorForwarder).
public interface TimeoutListener {
    void onTimeout();
}
