/*
 * Error sink that logs each throwable at error level under a tag and message decoded from a
 * 35-byte table.
 */
package com.jalveren.ads.redexgen.core;

import android.util.Log;

import java.util.Arrays;

public final class ErrorLogger implements ErrorSink {
  public static byte[] encodedStrings;

  @Override
  public final void logError(int position, Throwable error) {
    // The position argument is not used; only the throwable reaches the log.
    Log.e(decodeString(0, 17, 18), decodeString(17, 18, 125), error);
  }

  // Decodes a string from the encoded table.
  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Subtracts the key and 38 from each byte, with the byte cast wrapping any underflow.
      bytes[i] = (byte) (bytes[i] - key - 38);
    }
    return new String(bytes);
  }

  static {
    initStrings();
  }

  public static void initStrings() {
    // Sized for exactly the two slices read above: 17 bytes from offset 0 plus 18 bytes from
    // offset 17.
    encodedStrings = new byte[35];
  }
}
