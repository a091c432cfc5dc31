/*
 * A single callback for dismissal, with no arguments and no result.
 */
package com.jalveren.ads.redexgen.core;

public interface Dismissible {
  void dismiss();
}
