package com.jalveren.ads.redexgen.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The form of a request that carries one payload.
 */
public final class RequestBody {
    public final Map<String, String> params = new HashMap<>();

    public final RequestBody setPayload(String payload) {
        this.params.put("payload", payload);
        return this;
    }

    public final Map<String, String> build() {
        return new HashMap<>(this.params);
    }
}
