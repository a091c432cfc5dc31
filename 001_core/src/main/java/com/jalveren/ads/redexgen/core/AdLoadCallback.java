/*
 * Receives the outcome of an ad HTTP request and routes it to the owning request manager. A
 * successful response body goes to the manager's handler with the timestamp captured at
 * construction. Failures are logged to the ad context's event logger, with the time elapsed since
 * the manager's start time, and then posted to the manager as an internal ad error. A
 * NetworkException gets an extra step: its attached body is parsed, and if it is a server error,
 * that error's code and message are reported instead of a generic network error.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

import org.json.JSONException;

public final class AdLoadCallback implements HttpListener {
  public static byte[] encodedStrings;
  public final AdRequestManager owner;
  /**
   * The request timestamp, passed on to the response handler and the parser; elapsed times in the
   * error logs come from the manager's start time instead.
   */
  public final long time;

  public AdLoadCallback(AdRequestManager owner, long time) {
    this.owner = owner;
    this.time = time;
  }

  @Override
  public final void onResponse(AdHttpResponse response) {
    AdLogger.logInfoWithTag(decodeString(79, 10, 118), decodeString(44, 27, 119), decodeString(21, 8, 53));
    // A null response is ignored: no handler call and no error is posted.
    if (response != null) {
      String body = response.getBodyAsString();
      // The manager's load state is asserted before the body is handed on, and the same check is
      // made on the NetworkException path.
      Assertions.check(AdRequestManager.getLoadState(this.owner));
      AdRequestManager.handleResponse(this.owner, body, this.time);
    }
  }

  @Override
  public final void onError(Exception exception) {
    AdLogger.logInfoWithTag(decodeString(89, 7, 51), decodeString(0, 21, 88), decodeString(71, 8, 111));
    // Compares exact classes, so a subclass of NetworkException takes this generic NETWORK_ERROR
    // path instead of the body-parsing path below.
    if (!NetworkException.class.equals(exception.getClass())) {
      AdErrorType adErrorType = AdErrorType.NETWORK_ERROR;
      String message = exception.getMessage();
      AdRequestManager.getAdContext(this.owner).getEventLogger().logAdLoadError(Clock.elapsedSince(AdRequestManager.getStartTime(this.owner)), adErrorType.getErrorCode(), message, adErrorType.isPublicError());
      AdRequestManager.postError(this.owner, InternalAdError.create(adErrorType, message));
      return;
    }
    handleNetworkException((NetworkException) exception);
  }

  // Reports the server's own error when the failed response parses as one.
  private final void handleNetworkException(NetworkException networkException) {
    Assertions.check(AdRequestManager.getLoadState(this.owner));
    try {
      AdHttpResponse errorResponse = networkException.getResponse();
      // With no attached response, control falls through to the generic network error after the
      // try block.
      if (errorResponse != null) {
        String body = errorResponse.getBodyAsString();
        AdResult adResult = AdRequestManager.getResponseParser(this.owner).parse(AdRequestManager.getAdContext(this.owner), body, this.time, AdRequestManager.getRequestInfo(this.owner));
        // Only a SERVER_ERROR result is reported from the body; any other parsed type also falls
        // through to the generic error.
        if (adResult.getType() == ResponseType.SERVER_ERROR) {
          ServerErrorResponse serverErrorResponse = (ServerErrorResponse) adResult;
          String errorMessage = serverErrorResponse.getErrorMessage();
          AdErrorType adError = AdErrorType.adErrorTypeFromCode(serverErrorResponse.getErrorCode(), AdErrorType.ERROR_MESSAGE);
          // A server error without a message is reported with the raw response body instead.
          String message = errorMessage != null ? errorMessage : body;
          AdRequestManager.getAdContext(this.owner).getEventLogger().logAdLoadError(Clock.elapsedSince(AdRequestManager.getStartTime(this.owner)), adError.getErrorCode(), message, adError.isPublicError());
          AdRequestManager.postError(this.owner, InternalAdError.create(adError, message));
          return;
        }
      }
    } catch (JSONException e) {
      AdErrorType adErrorType = AdErrorType.NETWORK_ERROR;
      String message = networkException.getMessage();
      AdRequestManager.getAdContext(this.owner).getEventLogger().logAdLoadError(Clock.elapsedSince(AdRequestManager.getStartTime(this.owner)), adErrorType.getErrorCode(), decodeString(29, 15, 10) + e.getMessage(), adErrorType.isPublicError());
      AdRequestManager.postError(this.owner, InternalAdError.create(adErrorType, message));
      return;
    }
    // Reached when there is no body or the body is not a server error.
    AdErrorType adErrorType = AdErrorType.NETWORK_ERROR;
    String message = networkException.getMessage();
    AdRequestManager.getAdContext(this.owner).getEventLogger().logAdLoadError(Clock.elapsedSince(AdRequestManager.getStartTime(this.owner)), adErrorType.getErrorCode(), message, adErrorType.isPublicError());
    AdRequestManager.postError(this.owner, InternalAdError.create(adErrorType, message));
  }

  // Decodes a string from the encoded table.
  public static String decodeString(int offset, int length, int key) {
    // Slices the table from offset to offset plus length, so a slice must end at or before index
    // 96; the call with offset 89 and length 7 ends exactly there.
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Each byte is XORed with both the per-call key and 0x15, and the result is built with the
      // platform default charset.
      bytes[i] = (byte) (bytes[i] ^ key ^ 0x15);
    }
    return new String(bytes);
  }

  static {
    initStrings();
  }

  public static void initStrings() {
    encodedStrings = new byte[96];
  }
}
