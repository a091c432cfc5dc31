package com.jalveren.ads.redexgen.core;

public class DataSourceException2 extends DataException {
    public DataSourceException2(String message) {
        super(message);
    }

    public DataSourceException2(String message, Throwable cause) {
        super(message, cause);
    }
}
