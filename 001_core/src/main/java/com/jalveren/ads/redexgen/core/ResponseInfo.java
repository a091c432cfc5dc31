/*
 * Immutable response result: a string label, an integer code and the AdException behind it, all
 * set once in the constructor.
 */
package com.jalveren.ads.redexgen.core;

public final class ResponseInfo {
    public final int code;
    public final String label;
    public final AdException error;

    /**
     * The tag becomes the label and the constant becomes the code.
     */
    public ResponseInfo(String tag, int constant, AdException exception) {
        this.label = tag;
        this.code = constant;
        this.error = exception;
    }

    public final int getCode() {
        return this.code;
    }

    public final AdException getError() {
        return this.error;
    }

    public final String getLabel() {
        return this.label;
    }
}
