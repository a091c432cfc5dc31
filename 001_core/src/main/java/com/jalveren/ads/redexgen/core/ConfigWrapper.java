package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.api.BuildConfigApi;

public final class ConfigWrapper implements ConfigAccess {

    public final AdManager adManager;

    public final AdSdkContext config;

    public ConfigWrapper(AdManager adManager, AdSdkContext config) {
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

}
