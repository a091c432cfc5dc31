/*
 * Supplies request parameters as name-value strings, built on each call for the given flag.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public interface ParamSupplier {
    Map<String, String> getParams(boolean withToken);
}
