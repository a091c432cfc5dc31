/*
 * Holds the callback types through which SDK initialisation reports success or failure, with a
 * message.
 */
package com.jalveren.ads;

public final class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
