/*
 * Runs the startup sequence for the SDK on the given context. It loads the ad manager, fetches a
 * bidder token when initialization has not already been flagged and the config is ready, runs
 * service initialization, and then notifies the listener. Exceptions from the first two steps go
 * to the context's error reporter and do not stop the later steps.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.AudienceNetworkAds;
import com.jalveren.ads.internal.settings.MultithreadedBundleWrapper;

import java.util.Arrays;

public final class InitListenerTask extends AdTask {
    public final AdContext context;
    public final AudienceNetworkAds.InitListener listener;
    public final MultithreadedBundleWrapper wrapper;

    public InitListenerTask(AdContext context,
                            MultithreadedBundleWrapper wrapper,
                            AudienceNetworkAds.InitListener listener)

    {
        this.context = context;
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            AdManager.getInstance().loadAd(this.context);
            if ((!AdsInitializer.getInitFlag().get()) && (AdConfigChecks.isReady(this.context))) {
                // Skipped when the init flag is already set or when AdConfigChecks reports the
                // config as not ready.
                BidderTokenFetcher.fetchBidderToken(this.context, this.wrapper);
            }

        } catch (Throwable e) {
            this.context.getErrorReporter().onError(e);
        }
        // Runs even when loadAd or the token fetch threw.
        AdsInitializer.runServiceInit(this.context);

        // The listener, if present, always receives an outcome marked true, including when the try
        // block failed.
        if (this.listener != null)
            AdsInitializer.notifyInitResult(this.listener, new InitOutcome(true, decodeString(0, 29, 125)));
    }

    /**
     * Subtracts keyByte + 44 from each byte of the slice. The only slice used, 0 to 29, covers all
     * 29 bytes of the buffer.
     */
    public static String decodeString(int index, int len, int keyByte) {
        byte[] sub = Arrays.copyOfRange(encodedBytes, index, index + len);
        for (int i = 0; i < sub.length; i++) sub[i] = (byte) (sub[i] - keyByte - 44);
        return new String(sub);
    }

    public static byte[] encodedBytes;

    static {
        initBuffer();
    }

    public static void initBuffer() {

        encodedBytes = new byte[29];
    }
}
