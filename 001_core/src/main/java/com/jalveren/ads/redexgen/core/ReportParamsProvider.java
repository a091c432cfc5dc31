/*
 * Names a source of string parameters and whether it is enabled.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public interface ReportParamsProvider {
    Map<String, String> getParams();

    boolean isEnabled();
}
