package com.jalveren.ads.redexgen.core;

// The full-screen rewarded video's events, broadcast to the ad that showed it: each one's action is
// its name with the ad's id.
public enum RewardedVideoEvent {
    LOADED,
    ERROR,
    SHOWN,
    COMPLETED,
    CLOSED,
    EXPIRED,
    IMPRESSION,
    CLICKED,
    ACTIVITY_DESTROYED;

    public final String toAction(String adId) {
        return RewardedVideoEvent.class.getName() + "." + name() + ":" + adId;
    }
}
