/*
 * Makes the SDK's per-context helpers from an AdContext, plus the shared settings. getLoader may
 * return null, so callers must check it.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

public interface ComponentFactory {
    EventLogger createAdSession(AdContext config);

    EventSink getEventLogger(AdContext config);

    SdkErrorReporter createCallbackHandler(AdContext config);

    EnvironmentData createRequestHandler(AdContext config);

    @Nullable
    Session getLoader(AdContext config);

    ConfigAccess createConfig(AdContext config);

    SdkSettings getSettings();
}
