/*
 * Bus listener that turns a close event into a call to onClose on the ad player's listener, and
 * does nothing when that listener is null.
 */
package com.jalveren.ads.redexgen.core;

public final class CloseEventHandler extends AbstractAdEventListener {
    public final AdPlayer adPlayer;

    public CloseEventHandler(AdPlayer adPlayer) {
        this.adPlayer = adPlayer;
    }

    private final void onCloseEvent(CloseEvent closeEvent) {
        if (AdPlayer.getListener(this.adPlayer) != null) {
            AdPlayer.getListener(this.adPlayer).onClose();
        }
    }

    @Override
    public final void onEvent(BusEvent event) {
        // The cast assumes only CloseEvent instances arrive here; any other event type throws
        // ClassCastException.
        onCloseEvent((CloseEvent) event);
    }
}
