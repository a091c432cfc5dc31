/*
 * Supplies request parameters as a map of string keys and values.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public interface RequestParamsSource {
    Map<String, String> getRequestParams();
}
