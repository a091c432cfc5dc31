/*
 * Sends the first `remaining` lines to the primary writer, flushing it after each one, and every
 * later line to the secondary writer.
 */
package com.jalveren.ads.redexgen.core;

public final class LimitedTeeWriter implements LineWriter {
  public final LineWriter primary;
  public int remaining;
  public final LineWriter secondary;

  public LimitedTeeWriter(LineWriter primary, int remaining, LineWriter secondary) {
    this.primary = primary;
    this.remaining = remaining;
    this.secondary = secondary;
  }

  @Override
  public final void write(String line) {
    // With remaining 1, writing "a" then "b" sends "a" to primary and "b" to secondary.
    boolean hasRemaining = this.remaining > 0;
    if (hasRemaining) {
      this.primary.write(line);
      this.primary.flush();
      int i = this.remaining - 1;
      this.remaining = i;
    } else {
      this.secondary.write(line);
    }
  }

  @Override
  public final void flush() {
    // Only the secondary is flushed here, because the primary is already flushed after each of its
    // writes.
    this.secondary.flush();
  }
}
