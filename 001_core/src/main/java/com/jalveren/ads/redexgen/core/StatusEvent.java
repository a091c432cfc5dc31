/*
 * A BusEvent that adds no fields or methods of its own.
 */
package com.jalveren.ads.redexgen.core;

public final class StatusEvent extends BusEvent {
}
