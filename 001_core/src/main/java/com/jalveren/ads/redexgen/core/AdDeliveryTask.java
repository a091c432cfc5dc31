package com.jalveren.ads.redexgen.core;

public final class AdDeliveryTask extends AdTask {
  public final AdManager owner;
  public final EmptyAdResponse response;

  public AdDeliveryTask(AdManager owner, EmptyAdResponse response) {
    this.owner = owner;
    this.response = response;
  }

  @Override
  public final void run() {
    AdManager.deliverResponse(this.owner, this.response);
  }
}
