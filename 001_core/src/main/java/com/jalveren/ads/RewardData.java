package com.jalveren.ads;

// The reward of a rewarded ad, which an ad request config carries.
public class RewardData {
}
