package com.jalveren.ads.redexgen.core;

public final class ErrorReportTask3 extends AdTask {
  public final AdRequestManager owner;
  public final AdError2 error;

  public ErrorReportTask3(AdRequestManager owner, AdError2 error) {
    this.owner = owner;
    this.error = error;
  }

  @Override
  public final void run() {
    AdRequestManager.deliverError(this.owner, this.error);
  }
}
