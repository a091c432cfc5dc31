/*
 * Decides by name whether an entry passes a filter.
 */
package com.jalveren.ads.redexgen.core;

public interface StringFilter {
  boolean accepts(String name);
}
