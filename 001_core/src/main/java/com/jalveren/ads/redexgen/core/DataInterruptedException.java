package com.jalveren.ads.redexgen.core;

/**
 * A DataSource read that was interrupted.
 */
public final class DataInterruptedException extends DataAccessException {
    public DataInterruptedException(String message, Throwable cause) {
        super(message, cause);
    }
}
