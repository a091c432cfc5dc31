/*
 * The checked exception that MetadataEntryDecoder.decode declares; it adds no fields.
 */
package com.jalveren.ads.redexgen.core;

public final class MetadataDecodeException extends Exception {
}
