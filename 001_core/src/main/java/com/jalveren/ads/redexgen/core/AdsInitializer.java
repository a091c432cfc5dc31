/*
 * Coordinates SDK startup. initInternal decides under the class lock whether a call may start
 * initialization; outside the lock it then runs setupSdk and queues an InitListenerTask on the
 * init executor. setupSdk does its wiring of logging, tracking, periodic reporting, HTTP
 * parameters, executors and caches behind an atomic flag, so it configures things once however
 * many entry points reach it. Modes 1 and 2 mark the SDK initialized at once, mode 3 claims only a
 * started flag, and mode 0 comes from the early-setup path that bypasses initInternal. Listener
 * callbacks are posted to the background executor.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalveren.ads.AudienceNetworkAds;
import com.jalveren.ads.internal.api.BuildConfigApi;
import com.jalveren.ads.internal.settings.AdInternalSettings;
import com.jalveren.ads.internal.settings.MultithreadedBundleWrapper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdsInitializer {
    /**
     * Set only by modes 1 and 2, and read under the class lock. Once it is true, initInternal
     * never starts setup again.
     */
    public static boolean sdkInitialized;
    /**
     * Claimed by the first mode 3 call, which starts setup without marking the SDK initialized. A
     * later mode 1 or 2 call can still set sdkInitialized; its setupSdk call then finds setup
     * already done but still queues its listener task.
     */
    public static boolean sdkInitStarted;
    public static byte[] encodedStrings;
    public static final AtomicBoolean initDone;
    /**
     * Lets setupSdk's body run at most once across all callers and threads.
     */
    public static final AtomicBoolean setupStarted;
    /**
     * Set even if installing the handler throws, so installation is tried only once.
     */
    public static final AtomicBoolean uncaughtHandlerInstalled;

    public static LogSink createLogSink() {
        return new ViewErrorHandler();
    }

    public static ErrorSink createEventSink(AdContext sessionConfig) {
        return new LogErrorHandler(sessionConfig);
    }

    public static AtomicBoolean getInitFlag() {
        return initDone;
    }

    /**
     * The listener runs on a background thread, never on the caller's thread or inside the
     * caller's lock.
     */
    public static void notifyInitListener(AudienceNetworkAds.InitListener initListener, AudienceNetworkAds.InitResult initResult) {
        AdExecutors.backgroundExecutor.execute(new InitResultTask(initListener, initResult));
    }

    public static void notifyInitResult(AudienceNetworkAds.InitListener initListener, AudienceNetworkAds.InitResult initResult) {
        notifyInitListener(initListener, initResult);
    }

    @SuppressLint({"CatchGeneralException"})
    public static void installCrashHandler(AdContext sessionConfig) {
        // The verbose check comes first, so the once-only flag is used up only when a handler
        // would actually be installed.
        if (AdConfig.isVerboseLogging(sessionConfig) && !AdsInitializer.uncaughtHandlerInstalled.getAndSet(true)) {
            try {
                Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                // The existing default handler is read first and handed to CrashHandler before
                // being replaced.
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler, sessionConfig, new MapProvider()));
            } catch (Exception e) {
                // A failure is reported through the session's error reporter rather than thrown,
                // so the rest of setup continues.
                sessionConfig.getErrorReporter().logWarning(decodeString(143, 7, 97), ErrorCodes.CRASH_HANDLER_SETUP_ERROR, new AdException(e));
            }
        }
    }

    public static void initializeAsync(AdContext sessionConfig) {
        initWithWrapper(sessionConfig, null, null, 3);
    }

    public static void initializeSync(AdContext sessionConfig) {
        initWithWrapper(sessionConfig, null, null, 3);
    }

    public static void startIfEnabled(AdContext sessionConfig) {
        if (AdConfigChecks.isEarlySetupEnabled(sessionConfig)) {
            // Mode 0 runs setup without the IMPLICIT_INIT_WARNING report that mode 3 triggers, and
            // leaves both initialized flags untouched.
            setupSdk(sessionConfig, 0);
            scheduleBackgroundTasks(sessionConfig);
        }
    }

    public static void startDebugIfAllowed(AdContext sessionConfig) {
        if (AdConfigChecks.isStartupInitEnabled(sessionConfig)) {
            initInternal(sessionConfig, null, null, 3);
        }
    }

    public static void scheduleBackgroundTasks(AdContext sessionConfig) {
        AdExecutors.backgroundExecutor.execute(new CacheWarmupTask(sessionConfig));
    }

    public static void initializeServices(AdContext sessionConfig) {
        AdInitDispatcher.initialize(sessionConfig, new ExtrasProvider(sessionConfig), new EventDispatcher(), BuildConfigApi.isDebug());
        EventLogger4.getInstance(sessionConfig);
        AdSessionTracker.start(sessionConfig, null);
    }

    public static void runServiceInit(AdContext sessionConfig) {
        initializeServices(sessionConfig);
    }

    public static void setupSdk(AdContext sessionConfig, int mode) {
        // InitGuard runs on every call, before the once-only flag is checked.
        InitGuard.check(sessionConfig);
        if (!setupStarted.getAndSet(true)) {
            if (AdInternalSettings.isDebugBuild() || AdInternalSettings.isDebuggerOn()) {
                AdLogger.enable();
            }
            AdsInitializer.installCrashHandler(sessionConfig);
            AdTracking.init(AdConfigChecks.getTrackingSetting(sessionConfig), BuildConfigApi.isDebug(), createLogSink(), createEventSink(sessionConfig));
            PeriodicReporter.start(AdConfigChecks.getReportingInterval(sessionConfig));
            HttpClientFactory.setParamsProvider(new ParamsProvider(sessionConfig));
            // Only mode 3 logs an error and reports IMPLICIT_INIT_WARNING, and only on the call
            // that wins setupStarted.
            if (mode == 3) {
                Log.e(decodeString(0, 17, 73), decodeString(30, 89, 46));
                sessionConfig.getErrorReporter().logRetry(decodeString(17, 3, 58), ErrorCodes.IMPLICIT_INIT_WARNING, new AdException(decodeString(119, 24, 0)));
            }
            // The cache and executor init calls come last, after tracking, reporting and HTTP
            // parameters are wired.
            AdCacheLoader.init(sessionConfig);
            AdExecutors.init(sessionConfig);
            AdCacheManager.init(sessionConfig);
            AdCacheIndex.init(sessionConfig);
        }
    }

    public static void initWithWrapper(AdContext sessionConfig, @Nullable MultithreadedBundleWrapper multithreadedBundleWrapper, @Nullable AudienceNetworkAds.InitListener initListener, int mode) {
        AdLogger.logInfoWithTag(decodeString(20, 10, 21), decodeString(150, 26, 44), decodeString(176, 7, 12));
        // HttpClientFactory.prepare runs on every call, before the init decision, even when
        // initInternal then does nothing.
        HttpClientFactory.prepare();
        initInternal(sessionConfig, multithreadedBundleWrapper, initListener, mode);
    }

    @SuppressLint({"CatchGeneralException"})
    public static void initInternal(AdContext sessionConfig, @Nullable MultithreadedBundleWrapper multithreadedBundleWrapper, @Nullable AudienceNetworkAds.InitListener initListener, int mode) {
        boolean shouldInit = false;
        InitGuard.check(sessionConfig);
        // Trace: the first mode 3 call sets sdkInitStarted and proceeds. A second mode 3 call
        // finds it set and returns silently. A later mode 1 call still proceeds, because
        // sdkInitialized is still false.
        synchronized (AdsInitializer.class) {
            if (!sdkInitialized) {
                if (!(mode == 1 || mode == 2)) {
                    if (mode == 3 && !sdkInitStarted) {
                        shouldInit = true;
                        sdkInitStarted = true;
                    }
                } else {
                    sdkInitialized = true;
                    shouldInit = true;
                }
            }
        }
        if (shouldInit) {
            setupSdk(sessionConfig, mode);
            AdExecutors.initExecutor.execute(new InitListenerTask(sessionConfig, multithreadedBundleWrapper, initListener));
            return;
        }
        // Reached only when this call did not start setup. A repeated mode 1 call gets a success
        // outcome carrying a message, while repeated mode 2 or 3 calls return with no notice.
        if (mode == 1) {
            String message = decodeString(183, 38, 59);
            if (initListener != null) {
                AdsInitializer.notifyInitListener(initListener, new InitOutcome(true, message));
            } else {
                // Without a listener, the same message is only logged as a warning.
                Log.w(decodeString(0, 17, 73), message);
            }
        }
    }

    /**
     * Reads the flag under the class monitor, so it sees the value written inside initInternal's
     * synchronized block.
     */
    public static synchronized boolean isInitialized() {
        boolean initialized;
        synchronized (AdsInitializer.class) {
            initialized = sdkInitialized;
        }
        return initialized;
    }

    // Decodes an obfuscated string stored in encodedStrings.
    public static String decodeString(int offset, int length, int key) {
        // Copies the slice and subtracts the key plus 100 from each byte, wrapping within the byte
        // range. The furthest read, 183 plus 38, ends exactly at the table's 221-byte size.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 100);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[221];
    }

    static {
        // The table is filled before the atomic flags are created and before any method that
        // decodes can run.
        initEncodedStrings();
        initDone = new AtomicBoolean();
        setupStarted = new AtomicBoolean();
        uncaughtHandlerInstalled = new AtomicBoolean();
    }

}
