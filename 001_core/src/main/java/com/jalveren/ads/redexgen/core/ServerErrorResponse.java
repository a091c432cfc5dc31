/*
 * Ad result of type SERVER_ERROR that carries the server's error code and message.
 */
package com.jalveren.ads.redexgen.core;

public final class ServerErrorResponse extends AdResult {
  public final int errorCode;
  public final String errorMessage;

  public ServerErrorResponse(String errorMessage, int errorCode, AdSlot adSlot) {
    // The base message is null, so callers read the text through getErrorMessage, which may itself
    // be null.
    super(ResponseType.SERVER_ERROR, adSlot, null);
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public final int getErrorCode() {
    return this.errorCode;
  }

  public final String getErrorMessage() {
    return this.errorMessage;
  }
}
