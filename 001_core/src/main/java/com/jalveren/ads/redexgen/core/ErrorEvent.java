/*
 * A BusEvent subtype with no fields, distinguished from other events only by its type.
 */
package com.jalveren.ads.redexgen.core;

public final class ErrorEvent extends BusEvent {
}
