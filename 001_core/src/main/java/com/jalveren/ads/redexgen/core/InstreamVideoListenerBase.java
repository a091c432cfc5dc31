package com.jalveren.ads.redexgen.core;

import android.view.View;

// The listener of an AdLoader (its eventHandler): the format's host learns here what became of its load.
// Each method does nothing unless a host's listener overrides it.
public abstract class InstreamVideoListenerBase {
    // The ad's content has loaded.
    public void notifyLoaded() {
    }

    // The first ad of a load has rendered.
    public void notifySelected(AdEvent ad) {
    }

    // An ad has rendered into this view (a banner's: one that replaces a shown one).
    public void notifyRendered(View view) {
    }

    public void notifyClicked() {
    }

    // The ad's video has started or resumed, paused, played to its end.
    public void notifyVideoPlay() {
    }

    public void notifyVideoPause() {
    }

    public void notifyVideoComplete() {
    }

    // The ad has been shown.
    public void notifyImpression(AdEvent ad) {
    }

    public void notifyClosed() {
    }

    // A full-screen ad's Activity has shown it, and has ended.
    public void notifyShown() {
    }

    public void notifyActivityDestroyed() {
    }

    public void notifyError(InternalAdError error) {
    }

    // A rewarded video's full-screen events and the reward server's answer.
    public void notifyRewardedVideoCompleted() {
    }

    public void notifyRewardedVideoClosed() {
    }

    public void notifyRewardedVideoActivityDestroyed() {
    }

    public void notifyRewardServerSuccess() {
    }

    public void notifyRewardServerFailed() {
    }
}
