/*
 * Defers delivery of a stored empty-ad response: running the task passes its owner and response to
 * the manager's static delivery method.
 */
package com.jalveren.ads.redexgen.core;

public final class AdDeliveryTask extends AdTask {
  public final AdRequestManager owner;
  public final EmptyAdResponse response;

  public AdDeliveryTask(AdRequestManager owner, EmptyAdResponse response) {
    this.owner = owner;
    this.response = response;
  }

  @Override
  public final void run() {
    AdRequestManager.deliverResponse(this.owner, this.response);
  }
}
