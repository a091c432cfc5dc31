/*
 * Forwards only the first `remaining` lines to the downstream writer and silently drops the rest,
 * while flush always passes through.
 */
package com.jalveren.ads.redexgen.core;

public final class CountLimitedWriter implements LineWriter {
  public final LineWriter downstream;
  public int remaining;

  public CountLimitedWriter(LineWriter downstream, int remaining) {
    this.downstream = downstream;
    this.remaining = remaining;
  }

  @Override
  public final void write(String line) {
    // With remaining 2, three writes forward the first two and drop the third; a start value of
    // zero or less drops every line.
    boolean hasRemaining = this.remaining > 0;
    if (hasRemaining) {
      this.downstream.write(line);
      int i = this.remaining - 1;
      this.remaining = i;
    }
  }

  @Override
  public final void flush() {
    this.downstream.flush();
  }
}
