package com.jalveren.ads.redexgen.core;

import java.util.Map;

public interface Dispatcher {
    void dispatch(Event event, AdContext adContext2);

    void send(String str, Map<String, String> map, AdContext adSdkContext);
}
