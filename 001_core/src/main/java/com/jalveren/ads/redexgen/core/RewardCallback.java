package com.jalveren.ads.redexgen.core;

// The answer of the reward server to a RewardUrlFetcher's call, handed to the fetcher's listener.
public final class RewardCallback extends ResultCallback<String> {
    public final RewardUrlFetcher fetcher;

    public RewardCallback(RewardUrlFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onSuccess(String result) {
        RewardUrlFetcher.getListener(this.fetcher).onRewardServerSuccess();
    }

    @Override
    public final void onFailure(int code, String message) {
        RewardUrlFetcher.getListener(this.fetcher).onRewardServerFailed();
    }
}
