package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

import org.json.JSONException;

public final class AdLoadCallback implements AdCallback {
  public static byte[] encodedStrings;
  public final AdManager owner;
  public final long time;

  public AdLoadCallback(AdManager owner, long time) {
    this.owner = owner;
    this.time = time;
  }

  @Override
  public final void onResponse(HttpResponse response) {
    DebugLog.log(decodeString(79, 10, 118), decodeString(44, 27, 119), decodeString(21, 8, 53));
    if (response != null) {
      String body = response.getBody();
      Assertions.check(AdManager.getLoadState(this.owner));
      AdManager.handleResponse(this.owner, body, this.time);
    }
  }

  @Override
  public final void onError(Exception exception) {
    DebugLog.log(decodeString(89, 7, 51), decodeString(0, 21, 88), decodeString(71, 8, 111));
    if (!NetworkException.class.equals(exception.getClass())) {
      AdErrorType adErrorType = AdErrorType.NETWORK_ERROR;
      String message = exception.getMessage();
      AdManager.getAdContext(this.owner).getEventLogger().logAdLoadError(Clock.elapsedSince(AdManager.getStartTime(this.owner)), adErrorType.getErrorCode(), message, adErrorType.isPublicError());
      AdManager.postError(this.owner, AdError2.create(adErrorType, message));
      return;
    }
    handleNetworkException((NetworkException) exception);
  }

  // Reports the server's own error when the failed response parses as one.
  private final void handleNetworkException(NetworkException networkException) {
    Assertions.check(AdManager.getLoadState(this.owner));
    try {
      HttpResponse errorResponse = networkException.getResponse();
      if (errorResponse != null) {
        String body = errorResponse.getBody();
        AdResult adResult = AdManager.getResponseParser(this.owner).parse(AdManager.getAdContext(this.owner), body, this.time, AdManager.getRequestInfo(this.owner));
        if (adResult.getType() == ResponseType.SERVER_ERROR) {
          ServerErrorResponse serverErrorResponse = (ServerErrorResponse) adResult;
          String errorMessage = serverErrorResponse.getErrorMessage();
          AdErrorType adError = AdErrorType.adErrorTypeFromCode(serverErrorResponse.getErrorCode(), AdErrorType.ERROR_MESSAGE);
          String message = errorMessage != null ? errorMessage : body;
          AdManager.getAdContext(this.owner).getEventLogger().logAdLoadError(Clock.elapsedSince(AdManager.getStartTime(this.owner)), adError.getErrorCode(), message, adError.isPublicError());
          AdManager.postError(this.owner, AdError2.create(adError, message));
          return;
        }
      }
    } catch (JSONException e) {
      AdErrorType adErrorType = AdErrorType.NETWORK_ERROR;
      String message = networkException.getMessage();
      AdManager.getAdContext(this.owner).getEventLogger().logAdLoadError(Clock.elapsedSince(AdManager.getStartTime(this.owner)), adErrorType.getErrorCode(), decodeString(29, 15, 10) + e.getMessage(), adErrorType.isPublicError());
      AdManager.postError(this.owner, AdError2.create(adErrorType, message));
      return;
    }
    AdErrorType adErrorType = AdErrorType.NETWORK_ERROR;
    String message = networkException.getMessage();
    AdManager.getAdContext(this.owner).getEventLogger().logAdLoadError(Clock.elapsedSince(AdManager.getStartTime(this.owner)), adErrorType.getErrorCode(), message, adErrorType.isPublicError());
    AdManager.postError(this.owner, AdError2.create(adErrorType, message));
  }

  // Decodes a string from the encoded table.
  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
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
