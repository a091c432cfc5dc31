/*
 * A task that, when run, hands its one stored error to AdRequestManager.deliverError along with
 * the manager it belongs to.
 */
package com.jalveren.ads.redexgen.core;

public final class AdErrorDeliveryTask extends AdTask {
  public final AdRequestManager owner;
  public final InternalAdError error;

  public AdErrorDeliveryTask(AdRequestManager owner, InternalAdError error) {
    this.owner = owner;
    this.error = error;
  }

  @Override
  public final void run() {
    AdRequestManager.deliverError(this.owner, this.error);
  }
}
