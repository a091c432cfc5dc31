/*
 * Self-rescheduling poll: while the owner reports polling, it polls once and reposts itself on the
 * owner's handler after 250 ms.
 */
package com.jalveren.ads.redexgen.core;

public final class PollingTask extends AdTask {
  public final PollingController owner;

  public PollingTask(PollingController owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    boolean polling = this.owner.isPolling();
    // Once polling is off, the task returns without reposting, which ends the loop.
    if (!polling) {
      return;
    }
    PollingController.pollOnce(this.owner);
    PollingController.getHandler(this.owner).postDelayed(this, 250L);
  }
}
