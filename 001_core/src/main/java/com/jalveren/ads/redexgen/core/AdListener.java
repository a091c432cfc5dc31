package com.jalveren.ads.redexgen.core;

// The listener that a full-screen ad's parts report to: here, the reward server's answer.
public interface AdListener {
    void onRewardServerSuccess();

    void onRewardServerFailed();
}
