/*
 * An event type with no fields; subscribers tell it apart only by its class.
 */
package com.jalveren.ads.redexgen.core;

public final class CompleteEvent extends BusEvent {
}
