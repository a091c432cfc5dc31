/*
 * Read access to one config value, a debug flag and string parameters.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public interface ConfigAccess {
    String getConfigValue();

    boolean isDebugMode();

    Map<String, String> getParams();
}
