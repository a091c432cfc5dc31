/*
 * A checked exception with no message, cause or fields of its own.
 */
package com.jalveren.ads.redexgen.core;

public final class TextDecoderException extends Exception {
}
