/*
 * Shared singleton that builds the ad pipeline for a context and acts as the factory for its
 * components. It caches the tracker config, event sink, session and settings so each is created
 * once per instance. Synchronized methods guard that lazy state. loadAd runs the steps in order:
 * HTTP client, tracker request, adapter dispatch, bidding, then start. Log text comes from decode
 * over a byte table filled when the class loads.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.AdSettings;
import com.jalveren.ads.internal.dynamicloading.DynamicLoaderImpl;

import java.util.Arrays;

public final class AdManager implements ComponentFactory {

    /**
     * Set only by loadAd; it stays null when a feature check fails, so a later loadAd call tries
     * again.
     */
    @Nullable
    public TrackerConfig trackerConfig;

    public Session loader;
    public SdkSettings settings;
    public EventSink eventLogger;

    public static AdManager instance;

    public static byte[] encodedStrings;

    static {
        initStrings();
    }

    /**
     * Synchronized on the class, so concurrent first calls still produce a single instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    @Nullable
    public static AdHttpClient buildAdContext(AdContext config) {
        // A null client here makes createAdRequest return null, which disables every later loadAd
        // step.
        if (!AdFeatureConfig.shouldCreateClient(config)) {
            return null;
        }
        return HttpClientFactory.create(config);
    }

    @Nullable
    public static TrackerConfig createAdRequest(AdContext config, @Nullable AdHttpClient client) {
        if (!AdFeatureConfig.isAdEnabled(config) || client == null) {
            return null;
        }
        AdPlacement placementType = AdPlacement.INTERNAL;
        String testType;
        // The DEFAULT test type becomes a null testType; any other type becomes its type string.
        if (AdSettings.getTestAdType() == AdSettings.TestAdType.DEFAULT) {
            testType = null;
        } else {
            testType = AdSettings.getTestAdType().getAdTypeString();
        }
        boolean testMode = AdSettings.isTestMode(config);
        boolean isMixedAudience = AdSettings.isMixedAudience();

        BidPayload bidPayload = new BidPayload();
        String userAgent = DeviceInfo.getUserAgent(AdFeatureConfig.getContext(config));

        AdRequest adRequest = new AdRequest(config, decode(0, 0, 55), null, placementType, testType, 0, testMode, isMixedAudience, bidPayload, userAgent, null, null);

        String urlBuilder = UrlBuilder.buildForSession(config);

        // The provider holds the request and builds its params only when asked, not now.
        RequestParamsSource requestParamsSource = new RequestParamsProvider(adRequest, config);

        HttpClientConfig httpClientConfig = RequestConfig.getInstance().getConfig();

        return AdRequestFactory.getInstance().build(client, urlBuilder, requestParamsSource, httpClientConfig);
    }

    /**
     * Called only when getSettings first creates the settings, so this log happens once per
     * instance.
     */
    public static void initSdkConfig() {
        String message = decode(31, 28, 60);
        String log = decode(0, 24, 99);
        String tag = decode(24, 7, 73);
        AdLogger.logInfoWithTag(message, log, tag);
    }

    public static void dispatchEvent(AdContext config, @Nullable AdAdapterParams ap) {
        if (!AdFeatureConfig.isValidSession(config) || ap == null) {
            return;
        }
        AdAdapterFactoryBase.create().createAdapter(ap, config);
    }

    public static void startBidding(AdContext config, @Nullable TrackerConfig trackerConfig) {
        if (!AdFeatureConfig.shouldStartBidding(config) || trackerConfig == null) {
            return;
        }
        // The checker is constructed and not stored.
        new RemoteConfigChecker(config, trackerConfig, new ConfigProvider(), DynamicLoaderImpl.getBidderTokenProviderApi());
    }

    @Nullable
    public static AdAdapterParams resolveAdapter(AdContext config, @Nullable TrackerConfig trackerConfig) {
        if (!AdFeatureConfig.isValidSession(config) || trackerConfig == null) {
            return null;
        }
        return AssetManagerFactory.create().createAssetManager(trackerConfig);
    }

    @Nullable
    public final synchronized TrackerConfig getTrackerConfig() {
        return this.trackerConfig;
    }

    /**
     * Returns at once after a successful load. Each helper returns early on a null input, so one
     * failed check stops the rest of the chain.
     */
    public final synchronized void loadAd(AdContext config) {
        if (this.trackerConfig != null) {
            return;
        }
        trackerConfig = createAdRequest(config, buildAdContext(config));
        dispatchEvent(config, resolveAdapter(config, trackerConfig));
        startBidding(config, trackerConfig);

        if (trackerConfig != null) {
            // start runs last, after the adapter and bidding have received the config.
            trackerConfig.start();
        }
    }

    @Override
    public final EventLogger createAdSession(AdContext config) {
        return EventLogger4.getInstance(config);
    }

    @Override
    public final synchronized EventSink getEventLogger(AdContext config) {
        if (this.eventLogger == null) {
            this.eventLogger = new EventLoggerAdapter(this);
        }
        return this.eventLogger;
    }

    @Override
    public final synchronized SdkErrorReporter createCallbackHandler(AdContext config) {
        // Unlike the cached getters, this method, createRequestHandler and createConfig return a
        // new object on every call.
        return new ErrorLoggerAdapter(config);
    }

    @Override
    public final synchronized EnvironmentData createRequestHandler(AdContext config) {
        return new EnvironmentInfo(this, config);
    }

    @Nullable
    @Override
    public final synchronized Session getLoader(AdContext config) {
        // Returns null without caching until the SDK is ready. Once built, the session is reused
        // for every later context, but its poster keeps the first context.
        if (!AdFeatureConfig.isSdkReady(config)) {
            return null;
        }
        if (this.loader == null) {
            this.loader = SessionFactoryBase.getInstance().createSession(new AdRequestPoster(this, config));
        }
        return this.loader;
    }

    @Override
    public final synchronized ConfigAccess createConfig(AdContext config) {
        return new ConfigWrapper(this, config);
    }

    @Override
    public final synchronized SdkSettings getSettings() {
        if (this.settings == null) {
            this.settings = new SdkSettings();
            // Logging happens only on the first creation.
            initSdkConfig();
        }
        return this.settings;
    }

    // Decodes a slice of the obfuscated string table.
    public static String decode(int offset, int length, int key) {
        // copyOfRange throws if offset is past the table's end and pads with zero bytes if offset
        // plus length overruns it. For example, offset 31 with length 28 ends exactly at 59.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with the key and 0x63, so a key of 0x63 cancels the constant and
            // the bytes pass through unchanged.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x63);
        }
        // Uses the platform default charset.
        return new String(bytes);
    }

    public static void initStrings() {
        // Every decode call in this class reads within these 59 bytes.
        encodedStrings = new byte[59];
    }

}
