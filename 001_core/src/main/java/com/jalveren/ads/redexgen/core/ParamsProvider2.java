package com.jalveren.ads.redexgen.core;

import java.util.Map;

public interface ParamsProvider2 {
    Map<String, String> getParams();

    boolean isEnabled();
}
