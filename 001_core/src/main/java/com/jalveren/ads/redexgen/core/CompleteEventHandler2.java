package com.jalveren.ads.redexgen.core;

public final class CompleteEventHandler2 extends AbstractCompleteEventListener {
    public final AdPlayer adPlayer;

    public CompleteEventHandler2(AdPlayer adPlayer) {
        this.adPlayer = adPlayer;
    }

    private final void onCompleteEvent(CompleteEvent completeEvent) {
        if (AdPlayer.getListener(this.adPlayer) != null) {
            AdPlayer.getListener(this.adPlayer).onComplete();
        }
    }

    @Override
    public final void onEvent(Event2 event2) {
        onCompleteEvent((CompleteEvent) event2);
    }
}
