/*
 * Exposes a context's URL, debug flag and default request params through ConfigAccess. Each getter
 * recomputes its value from the stored context on every call, and nothing is cached.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

import com.jalveren.ads.internal.api.BuildConfigApi;

public final class ConfigWrapper implements ConfigAccess {

    public final AdManager adManager;

    public final AdContext config;

    public ConfigWrapper(AdManager adManager, AdContext config) {
        this.adManager = adManager;
        this.config = config;
    }

    @Override
    public final String getConfigValue() {
        return UrlBuilder.build(config);
    }

    @Override
    public final boolean isDebugMode() {
        return BuildConfigApi.isDebug();
    }

    @Override
    public final Map<String, String> getParams() {
        return DefaultRequestParams.getDefaultParams(this.config);
    }
}
