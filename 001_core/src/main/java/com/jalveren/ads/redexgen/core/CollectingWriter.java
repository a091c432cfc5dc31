/*
 * Line sink that keeps every written line in memory in order; flush does nothing.
 */
package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectingWriter implements LineWriter {
  public final Collection<String> lines = new ArrayList();

  @Override
  public final void write(String line) {
    this.lines.add(line);
  }

  @Override
  public final void flush() {
  }

  @Override
  public final String toString() {
    // Each line is followed by a newline, so lines "a" and "b" give "a\nb\n", and no lines give an
    // empty string.
    StringBuilder builder = new StringBuilder();
    for (String str : this.lines) {
      builder.append(str);
      builder.append('\n');
    }
    return builder.toString();
  }
}
