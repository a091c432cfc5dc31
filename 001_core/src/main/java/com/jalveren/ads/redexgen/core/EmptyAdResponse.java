/*
 * Result of type SUCCESS that carries only an ad slot and a message.
 */
package com.jalveren.ads.redexgen.core;

public final class EmptyAdResponse extends AdResult {
  public EmptyAdResponse(AdSlot adSlot, String message) {
    super(ResponseType.SUCCESS, adSlot, message);
  }
}
