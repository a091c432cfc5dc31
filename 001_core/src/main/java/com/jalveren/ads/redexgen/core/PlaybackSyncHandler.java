/*
 * On a visible event, syncs the AdController with its player. It marks syncing, resets playback if
 * the ad item's metadata is not loaded, stores the player's current position in the last-seen
 * holder, then notifies.
 */
package com.jalveren.ads.redexgen.core;

public final class PlaybackSyncHandler
extends VisibleEventBase {
    public final AdController host;

    public PlaybackSyncHandler(AdController host) {
        this.host = host;
    }

    private final void syncState(VisibleEvent event) {
        // With no player there is no position to record, so the event is ignored and no flag
        // changes.
        if (AdController.getPlayer(this.host) == null) {
            return;
        }
        AdController.setSyncing(this.host, true);
        if (!AdController.getAdItem(this.host).getMetadata().isLoaded()) {
            AdController.resetPlayback(this.host);
        }
        AdController.getLastSeenPosition(this.host).set(AdController.getPlayer(this.host).getCurrentPosition());
        AdController.notifySynced(this.host);
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.syncState((VisibleEvent)event);
    }
}
