/*
 * Keeps process-wide ad settings in static volatile fields, so a write on one thread is seen by
 * reads on any other. Only the URL prefix has a setter. The three private flags are never written
 * in this class, so they keep their default of false.
 */
package com.jalveren.ads;

import android.content.Context;
import android.support.annotation.Nullable;

public final class AdSettings {
    private static volatile String urlPrefix;
    private static volatile boolean testMode;
    private static volatile boolean mixedAudience;
    private static volatile boolean childDirected;

    public enum TestAdType {
        DEFAULT("DEFAULT");

        private final String adTypeString;

        TestAdType(String adTypeString) {
            this.adTypeString = adTypeString;
        }

        public String getAdTypeString() {
            return adTypeString;
        }
    }

    /**
     * There is only one constant, so this always returns DEFAULT.
     */
    public static TestAdType getTestAdType() {
        return TestAdType.DEFAULT;
    }

    /**
     * The context is not read; the answer is the static flag alone.
     */
    public static boolean isTestMode(Context context) {
        return testMode;
    }

    public static boolean isMixedAudience() {
        return mixedAudience;
    }

    public static boolean isChildDirected() {
        return childDirected;
    }

    // Where the SDK's servers are: the base URL of its endpoints.
    public static void setUrlPrefix(@Nullable String prefix) {
        // Passing null clears the prefix, and getUrlPrefix then returns null.
        urlPrefix = prefix;
    }

    @Nullable
    public static String getUrlPrefix() {
        return urlPrefix;
    }
}
