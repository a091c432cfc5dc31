package com.jalveren.ads.redexgen.core;

// Gives the bidder token: the one that PrefsInitTask computed and kept at init, or a fresh one before that.
public final class BidderTokenProvider implements ConfigNotifier {
    public volatile boolean ready;

    @Override
    public final void onReady() {
        this.ready = true;
    }

    public final String getBidderToken(AdContext context) {
        String token = DefaultSignalSource.getCachedToken();
        return token != null ? token : DefaultSignalSource.computeToken(context, context.getPackageName());
    }
}
