/*
 * Watches the CONFIG tracker settings. Once they are loaded with a non-empty value, it passes that
 * value to a ConfigProvider and signals a ConfigNotifier. The constructor registers a
 * StatsFlushListener on the settings and then runs the check once, so the check runs both at
 * construction and whenever that listener calls checkAndNotifyStatic. The notified flag is static,
 * so every instance in the process shares it.
 */
package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;

import java.util.Arrays;

public final class RemoteConfigChecker {
    public static final String TAG = RemoteConfigChecker.class.getSimpleName();
    public static byte[] encodedStrings;
    public static boolean notified = false;
    public final ConfigProvider listener;
    public final ConfigNotifier notifier;
    public final TrackerSettings settings;
    public final AdContext sdkContext;

    public static void initStrings() {
        encodedStrings = new byte[9];
    }

    static {
        initStrings();
    }

    public RemoteConfigChecker(AdContext adContext, TrackerConfig trackerConfig, ConfigProvider configProvider, ConfigNotifier configNotifier) {
        this.sdkContext = adContext;
        this.settings = trackerConfig.getTracker(TrackerTypes.CONFIG);
        this.listener = configProvider;
        this.notifier = configNotifier;
        this.settings.addListener(new StatsFlushListener(this));
        // Running the check here covers settings that were already loaded before the listener was
        // added.
        checkAndNotify();
    }

    /**
     * Gives code outside the class a way to reach the private, synchronized check.
     */
    public static void checkAndNotifyStatic(RemoteConfigChecker remoteConfigChecker) {
        remoteConfigChecker.checkAndNotify();
    }

    /**
     * Synchronized, so the constructor's call and a listener callback cannot run the check at the
     * same time on one instance. The whole body is skipped when CrashReporter.isDisabled returns
     * true, and any Throwable is reported rather than thrown.
     */
    private synchronized void checkAndNotify() {
        if (!CrashReporter.isDisabled(this)) {
            try {
                if (this.settings.isLoaded()) {
                    String tmpConfig = this.settings.getConfig().optString(decodeString(0, 9, 66));
                    if (!TextUtils.isEmpty(tmpConfig)) {
                        this.listener.apply(this.sdkContext, tmpConfig);
                        // The notifier fires on the first apply in the process and, after that,
                        // only while AdConfigChecks.checkEnabled returns true. The provider's
                        // apply runs every time regardless.
                        if (!notified || AdConfigChecks.checkEnabled(this.sdkContext)) {
                            notified = true;
                            this.notifier.onReady();
                        }
                    }
                }
            } catch (Throwable th) {
                CrashReporter.report(th, this);
            }
        }
    }

    /**
     * Subtracts key and 125 from each copied byte, wrapping within the byte range.
     */
    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        int i = 0;

        for (; ; ) {
            switch (2) {
                case 2:
                    if (i < bytes.length) {
                        bytes[i] = (byte) (bytes[i] - key - 125);
                        i++;
                        break;
                    } else {
                        return (String) new String((byte[]) bytes);
                    }
            }
        }
    }
}
