/*
 * Feeds text into a LineBuffer sized by line length and maximum line count, and forwards the
 * buffer's current line downstream only when DeviceInfo.isFull reports the buffer full.
 */
package com.jalveren.ads.redexgen.core;

public final class WrappingLineWriter implements LineWriter {
  public final LineBuffer buffer;
  public final LineWriter downstream;

  public WrappingLineWriter(LineWriter downstream, int lineLength, int maxLines) {
    this.downstream = downstream;
    this.buffer = new LineBuffer(lineLength, maxLines);
  }

  @Override
  public final void write(String s) {
    this.buffer.append(s);
    // A line is written only when both checks pass; otherwise the text stays buffered.
    boolean line = this.buffer.getLine() != null;
    if (line) {
      boolean full = DeviceInfo.isFull(this.buffer);
      if (full) {
        this.downstream.write(this.buffer.getLine());
      }
    }
  }

  @Override
  public final void flush() {
    // Flush clears before the first check, then repeats: a full buffer has its line written and is
    // cleared, and a buffer that is not full is just cleared.
    this.buffer.clear();
    boolean line = this.buffer.getLine() != null;
    // The loop ends only when getLine returns null after a clear.
    while (line) {
      boolean full = DeviceInfo.isFull(this.buffer);
      if (!full) {
        this.buffer.clear();
        line = this.buffer.getLine() != null;
      } else {
        this.downstream.write(this.buffer.getLine());
        this.buffer.clear();
        line = this.buffer.getLine() != null;
      }
    }
  }
}
