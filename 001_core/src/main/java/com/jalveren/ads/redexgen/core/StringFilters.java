/*
 * Factory creating a new AcceptAllFilter, or an AllowListFilter over the given names, on each
 * call.
 */
package com.jalveren.ads.redexgen.core;

public final class StringFilters {
  public static StringFilter acceptAll() {
    return new AcceptAllFilter();
  }

  public static StringFilter acceptOneOf(String... names) {
    return new AllowListFilter(names);
  }
}
