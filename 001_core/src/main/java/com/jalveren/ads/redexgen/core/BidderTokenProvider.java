package com.jalveren.ads.redexgen.core;

// Gives the bidder token: the device's signals as a token, once the SDK's config is ready.
public final class BidderTokenProvider implements ConfigNotifier {
    public volatile boolean ready;

    @Override
    public final void onReady() {
        this.ready = true;
    }

    public final String getBidderToken(AdContext context) {
        return SignalManager.getInstance().createSignalSource(context, false).getToken();
    }
}
