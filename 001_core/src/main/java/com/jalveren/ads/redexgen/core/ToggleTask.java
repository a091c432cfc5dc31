package com.jalveren.ads.redexgen.core;

public final class ToggleTask extends AdTask {
  public final ToggleController owner;

  public ToggleTask(ToggleController owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    ToggleController.setChecked(this.owner, false);
  }
}
