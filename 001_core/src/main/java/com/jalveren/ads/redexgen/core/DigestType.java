package com.jalveren.ads.redexgen.core;

/**
 * The digest algorithm of a hashed signal.
 */
public enum DigestType {
    DEFAULT("SHA-256"),
    FIRST("SHA-1"),
    SECOND("SHA-256"),
    JOINED_NAMES("SHA-256");

    public final String algorithm;

    DigestType(String algorithm) {
        this.algorithm = algorithm;
    }
}
