/*
 * Turns each session event into a warning. The event's JSON params and error code 1 go into an
 * AdException, which is logged through the context's error reporter under a decoded tag. Strings
 * come from decode over a 24-byte table.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.api.BuildConfigApi;

import java.util.Arrays;

import org.json.JSONObject;

public final class AdRequestPoster implements SessionCallback {

    public static byte[] encodedStrings;

    public final AdManager adManager;

    public final AdContext config;

    static {
        initStrings();
    }

    public AdRequestPoster(AdManager adManager, AdContext config) {
        this.adManager = adManager;
        this.config = config;
    }

    @Override
    public final void onSessionEvent(SessionEvent event, JSONObject params) {
        AdException adException = new AdException(decode(18, 6, 46));
        adException.setPayload(params);
        adException.setErrorCode(1);
        SdkErrorReporter eventLogger = this.config.getErrorReporter();
        String tag = decode(3, 6, 81);
        // The event code is offset by 4000, so event code 5 is reported as 4005.
        eventLogger.logWarning(tag, event.getCode() + 4000, adException);
        if (BuildConfigApi.isDebug()) {
            // Built only in debug builds.
            String debugMessage = decode(10, 8, 3) + event + decode(9, 1, 3) + event.getCode() + decode(0, 3, 25) + params.toString();
        }
    }

    // Decodes a slice of the obfuscated string table.
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Same XOR scheme as AdManager.decode, but with the constant 0x10.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x10);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[24];
    }

}
