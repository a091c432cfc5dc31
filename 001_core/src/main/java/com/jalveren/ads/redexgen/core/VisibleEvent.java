/*
 * An event class with no fields; its type alone is what handlers match on.
 */
package com.jalveren.ads.redexgen.core;

public final class VisibleEvent extends BusEvent {
}
