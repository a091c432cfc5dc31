/*
 * A sink that text is written to line by line, with a flush step.
 */
package com.jalveren.ads.redexgen.core;

public interface LineWriter {
    void write(String line);

    void flush();
}
