package com.jalveren.ads.redexgen.core;

/**
 * A DataSource read that was interrupted.
 */
public final class DataInterruptedException extends DataSourceException2 {
    public DataInterruptedException(String message, Throwable cause) {
        super(message, cause);
    }
}
