/*
 * Marker interface for ad adapters; it only exposes a constant holding its own class name.
 */
package com.jalveren.ads.redexgen.core;

public interface AdAdapter {
  static final String NAME = AdAdapter.class.getName();
}
