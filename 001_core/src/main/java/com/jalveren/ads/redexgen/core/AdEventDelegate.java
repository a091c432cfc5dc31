/*
 * Receives bus events, casts each to a CloseEvent and passes it with the held AdController to
 * AdController.dispatchClose. Any other event type would fail the cast.
 */
package com.jalveren.ads.redexgen.core;

public final class AdEventDelegate
extends AbstractAdEventListener {
    public final AdController host;

    public AdEventDelegate(AdController host) {
        this.host = host;
    }

    private final void forwardEvent(CloseEvent event) {
        AdController.dispatchClose(this.host, event);
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.forwardEvent((CloseEvent)event);
    }
}
