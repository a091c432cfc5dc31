/*
 * Passes the player's CompleteEvent from its bus to the player's listener as onComplete, but only
 * when a listener is set.
 */
package com.jalveren.ads.redexgen.core;

public final class AdPlayerCompleteHandler extends AbstractCompleteEventListener {
    public final AdPlayer adPlayer;

    public AdPlayerCompleteHandler(AdPlayer adPlayer) {
        this.adPlayer = adPlayer;
    }

    private final void onCompleteEvent(CompleteEvent completeEvent) {
        if (AdPlayer.getListener(this.adPlayer) != null) {
            AdPlayer.getListener(this.adPlayer).onComplete();
        }
    }

    @Override
    public final void onEvent(BusEvent event) {
        // The bus hands over a plain BusEvent, so this cast depends on the handler getting only
        // CompleteEvents.
        onCompleteEvent((CompleteEvent) event);
    }
}
