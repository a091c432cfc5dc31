/*
 * Supplies environment values for reports by delegating each getter to a separate global source.
 * Static data comes from the default request params of the held context, dynamic data from a
 * sensor snapshot, and the two ids from the sensor id and the stored install id.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Map;

public final class EnvironmentInfo implements EnvironmentData
{
    public final AdManager sdk;
    public final AdContext context;

    public EnvironmentInfo(AdManager sdk, AdContext context)
    {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public final Map<String, String> getStaticData()
    {
        return DefaultRequestParams.getDefaultParams(this.context);
    }

    @Override
    public final Map<String, String> getDynamicData()
    {
        return SensorProcessor.getSnapshot();
    }

    @Override
    @Nullable
    public final String getUserId()
    {
        return SensorProcessor.getSensorId();
    }

    @Override
    public final String getDeviceId()
    {
        return ConfigStore.getInstance().getInstallId();
    }
}
