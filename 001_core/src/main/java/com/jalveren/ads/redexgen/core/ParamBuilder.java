package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.dynamicloading.DynamicLoaderImpl;

import org.json.JSONObject;

// The device's request params as one JSON string; with the bidder token when asked for.
public final class ParamBuilder {
    public static String buildParams(DeviceProperties deviceInfo, AdContext context, boolean withToken) {
        String token = withToken ? DynamicLoaderImpl.getBidderTokenProviderApi().getBidderToken(context) : null;
        return new JSONObject(RequestParamsBuilder.buildRequestParams(context, ConfigStore.getInstance().getInstallId(), token)).toString();
    }
}
