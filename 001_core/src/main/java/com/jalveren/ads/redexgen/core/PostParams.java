/*
 * Collects POST parameters through chained put calls. A repeated key keeps its last value.
 */
package com.jalveren.ads.redexgen.core;

import java.util.HashMap;
import java.util.Map;

public final class PostParams {
    public final Map<String, String> params = new HashMap<>();

    public final PostParams put(String key, String value) {
        this.params.put(key, value);
        return this;
    }

    public final Map<String, String> build() {
        // Returns a copy, so later puts leave it unchanged.
        return new HashMap<>(this.params);
    }
}
