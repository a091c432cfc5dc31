/*
 * Timeout listener that hands every timeout straight to the session's timeout handling and holds
 * no state of its own.
 */
package com.jalveren.ads.redexgen.core;

public final class PlayerErrorForwarder implements TimeoutListener {
    public final AdSession session;

    public PlayerErrorForwarder(AdSession autoplayHandlerController) {
        this.session = autoplayHandlerController;
    }

    @Override // com.jalveren.ads.redexgen.core.TimeoutListener
    public final void onTimeout() {
        AdSession.handleTimeout(this.session);
    }
}
