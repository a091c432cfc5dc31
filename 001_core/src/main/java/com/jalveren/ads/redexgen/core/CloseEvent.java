/*
 * A payload-free BusEvent; CloseCheckSubscriber handles it by checking its view.
 */
package com.jalveren.ads.redexgen.core;

public final class CloseEvent extends BusEvent {
}
