/*
 * Listener placed on a rewarded engine that is being released or destroyed; it holds the
 * controller but overrides no callbacks of its base.
 */
package com.jalveren.ads.redexgen.core;

public final class RewardedVideoCloseListener extends InstreamVideoListenerBase {

  public final RewardedVideoAdController controller;
  public RewardedVideoCloseListener(RewardedVideoAdController controller) {
    this.controller = controller;
  }
}
