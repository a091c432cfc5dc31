/*
 * Bus event with no fields; handlers match it by its class alone.
 */
package com.jalveren.ads.redexgen.core;

public final class ImpressionEventData extends BusEvent {
}
