package com.jalveren.ads.redexgen.core;

/**
 * Encryption data of a sample.
 */
public final class CryptoData {
}
