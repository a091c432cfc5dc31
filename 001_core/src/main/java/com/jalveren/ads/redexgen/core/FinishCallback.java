/*
 * Action callback that, when executed, asks its AdHost to finish, passing the value 1.
 */
package com.jalveren.ads.redexgen.core;

public final class FinishCallback implements ActionCallback {
  public final WebNavigator owner;
  public final AdHost listener;

  public FinishCallback(WebNavigator owner, AdHost listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public final void execute() {
    this.listener.finish(1);
  }
}
