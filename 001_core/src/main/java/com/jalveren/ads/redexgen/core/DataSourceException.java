/*
 * IOException that also carries the DataSpec of the failed request and an int type code, whichever
 * constructor builds it.
 */
package com.jalveren.ads.redexgen.core;

import java.io.IOException;

public class DataSourceException extends IOException {
    public DataSourceException(IOException cause, DataSpec dataSpec, int type) {
        super(cause);
        this.dataSpec = dataSpec;
        this.type = type;
    }

    public DataSourceException(String message, DataSpec dataSpec, int type) {
        super(message);
        this.dataSpec = dataSpec;
        this.type = type;
    }

    public final DataSpec dataSpec;
    /**
     * Integer category supplied by the caller; this class gives its values no meaning.
     */
    public final int type;

    public DataSourceException(String message, IOException cause, DataSpec dataSpec, int type) {
        super(message, cause);
        this.dataSpec = dataSpec;
        this.type = type;
    }
}
