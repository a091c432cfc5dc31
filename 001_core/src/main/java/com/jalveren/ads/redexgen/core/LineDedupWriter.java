/*
 * Collapses runs of identical non-empty lines into one pending line. That line is written
 * downstream with a decoded separator and its run count when a different line, an empty line, or a
 * flush arrives.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Arrays;

public final class LineDedupWriter implements LineWriter {
  public static byte[] encodedStrings;
  public final LineWriter downstream;
  /**
   * Normalized text of the run being counted, or null when nothing is pending.
   */
  @Nullable public String lastLine;
  public int repeatCount;

  public LineDedupWriter(LineWriter downstream) {
    this.downstream = downstream;
  }

  @Override
  public final void write(String line) {
    boolean hasText = !DeviceInfo.isEmpty(line);
    // An empty line first emits any pending run, so output order is kept, and is then passed
    // through unchanged without being merged.
    if (!hasText) {
      flushPendingLine();
      this.downstream.write(line);
      return;
    }
    String normalizedLine = DeviceInfo.normalizeLine(line);
    // Comparison uses the normalized form, and the emitted text is that normalized form. For "x",
    // "x", "y", the run "x" with count 2 is written when "y" arrives, and "y" stays pending until
    // the next change or flush.
    boolean repeated = normalizedLine.equals(this.lastLine);
    if (repeated) {
      this.repeatCount += 1;
    } else {
      flushPendingLine();
      this.lastLine = normalizedLine;
      this.repeatCount = 1;
    }
  }

  @Override
  public final void flush() {
    flushPendingLine();
    this.downstream.flush();
  }

  private void flushPendingLine() {
    String pendingLine = this.lastLine;
    boolean hasPending = pendingLine != null;
    if (hasPending) {
      // The count is appended even for a run of one.
      this.downstream.write(pendingLine + decodeString(0, 4, 41) + this.repeatCount);
      // Clearing the state keeps a second flush from writing the same run again.
      this.lastLine = null;
      this.repeatCount = 0;
    }
  }

  // Decodes a string from the encoded table.
  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Subtracts the key and 96 from each byte, with the byte cast wrapping any underflow.
      bytes[i] = (byte) (bytes[i] - key - 96);
    }
    return new String(bytes);
  }

  static {
    initStrings();
  }

  public static void initStrings() {
    encodedStrings = new byte[4];
  }
}
