/*
 * When run, unchecks the owner ControlView through its static setter.
 */
package com.jalveren.ads.redexgen.core;

public final class ToggleTask extends AdTask {
  public final ControlView owner;

  public ToggleTask(ControlView owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    ControlView.setChecked(this.owner, false);
  }
}
