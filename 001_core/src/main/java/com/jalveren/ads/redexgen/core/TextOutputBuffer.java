/*
 * An empty, non-final class that declares no fields or methods either.
 */
package com.jalveren.ads.redexgen.core;

public class TextOutputBuffer {
}
