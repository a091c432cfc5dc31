/*
 * IOException subtype for cache failures, built from a message or an underlying cause.
 */
package com.jalveren.ads.redexgen.core;

import java.io.IOException;

public class CacheException extends IOException {
    public CacheException(String message) {
        super(message);
    }

    public CacheException(Throwable cause) {
        super(cause);
    }
}
