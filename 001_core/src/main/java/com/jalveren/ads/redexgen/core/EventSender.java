package com.jalveren.ads.redexgen.core;

import java.util.Map;

public interface EventSender {
    void send(String str, Map<String, String> map, AdContext adSdkContext);
}
