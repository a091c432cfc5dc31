/*
 * Holds one user-agent string for the whole process in an AtomicReference, shared across threads.
 */
package com.jalveren.ads.redexgen.core;

import java.util.concurrent.atomic.AtomicReference;

public final class UserAgentHolder {
    public static final AtomicReference<String> userAgent = new AtomicReference<>();

    public static AtomicReference<String> cachedUserAgent() {
        return userAgent;
    }
}
