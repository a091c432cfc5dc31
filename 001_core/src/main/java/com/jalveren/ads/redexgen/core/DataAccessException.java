/*
 * A checked DataException subtype, made with a message and optionally a cause.
 */
package com.jalveren.ads.redexgen.core;

public class DataAccessException extends DataException {
    public DataAccessException(String message) {
        super(message);
    }

    public DataAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
