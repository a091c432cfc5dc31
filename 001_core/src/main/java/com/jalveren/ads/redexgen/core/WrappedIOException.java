/*
 * IOException subtype built only from another IOException, kept as its cause.
 */
package com.jalveren.ads.redexgen.core;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public WrappedIOException(IOException cause) {
        super(cause);
    }
}
