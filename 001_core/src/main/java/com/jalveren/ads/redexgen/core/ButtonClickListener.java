/*
 * When run, reads the owner's input text, wraps it as a request payload through the service, and
 * posts it to the base URL if the service has a sender.
 */
package com.jalveren.ads.redexgen.core;

import android.content.DialogInterface;

public final class ButtonClickListener extends AdTask {
  public final DialogInterface dialog;
  public final DialogHandler owner;

  public ButtonClickListener(DialogHandler owner, DialogInterface dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    if (AdService.getSender(this.owner.service) != null) {
      AdService.getSender(this.owner.service).post(UrlBuilder.getBaseUrl(), new RequestBody().setPayload(AdService.createPayload(this.owner.service, this.owner.input.getText().toString())).build());
    }
    // The dialog is cancelled whether or not a sender existed.
    this.dialog.cancel();
  }
}
