/*
 * IOException subtype for parse failures, built from a message or a wrapped IOException.
 */
package com.jalveren.ads.redexgen.core;

import java.io.IOException;

public final class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }

    public ParserException(IOException cause) {
        super(cause);
    }
}
