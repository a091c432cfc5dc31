/*
 * Runs a periodic error report about a resettable id. start creates a StatsCollector as the shared
 * static resettableId and launches a PeriodicThread, which calls reportIfStarted after each
 * interval. Each such call logs the current id through the SDK error reporter and then resets the
 * collector.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Arrays;

public final class PeriodicReporter {
    public static byte[] encodedStrings;
    public static boolean started = false;
    @Nullable
    public static ResettableId resettableId = null;

    public static void initStrings() {
        encodedStrings = new byte[9];
    }

    static {
        initStrings();
    }

    /**
     * Only the null check is done under the class lock. With no collector yet, it returns without
     * reporting or resetting.
     */
    public static void reportIfStarted() {
        synchronized (PeriodicReporter.class) {
            if (resettableId == null) {
                return;
            }
        }
        AdException adException = new AdException(resettableId.getId());
        adException.setErrorCode(1);
        AdContext sdkContext = InitGuard.getSdkContext();
        // Without an SDK context nothing is logged, but the collector is still reset.
        if (sdkContext != null) {
            sdkContext.getErrorReporter().logReport(decodeString(0, 9, 114), 3401, adException);
        }
        resettableId.reset();
    }

    public static void start(long intervalMillis) {
        // A zero or negative interval starts nothing. Each positive call replaces the collector
        // and launches one more thread.
        if (intervalMillis > 0) {
            resettableId = new StatsCollector();
            new PeriodicThread(intervalMillis);
        }
    }

    /**
     * XORs each copied byte with key and 1.
     */
    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        int i = 0;

        for (; ; ) {
            switch (2) {
                case 2:
                    if (i < bytes.length) {
                        bytes[i] = (byte) (bytes[i] ^ key ^ 1);
                        i++;
                        break;
                    } else {
                        return (String) new String((byte[]) bytes);
                    }
            }
        }
    }
}
