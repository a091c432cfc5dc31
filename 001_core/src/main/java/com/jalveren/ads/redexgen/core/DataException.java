package com.jalveren.ads.redexgen.core;

/**
 * Base of the failures of a DataSource.
 */
public class DataException extends Exception {
    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
