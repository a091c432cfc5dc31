/*
 * Holds a mutable header map and hands out a read-only copy of it, built on first request under
 * the object's lock.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HeaderMap {
    public Map<String, String> headersSnapshot;
    public final Map<String, String> headers = new HashMap<>();

    public final synchronized Map<String, String> getHeaders() {
        // The copy is built once and reused, so later changes to headers show only if
        // headersSnapshot is set back to null.
        if (this.headersSnapshot == null) {
            this.headersSnapshot = Collections.unmodifiableMap(new HashMap<>(this.headers));
        }
        return this.headersSnapshot;
    }
}
