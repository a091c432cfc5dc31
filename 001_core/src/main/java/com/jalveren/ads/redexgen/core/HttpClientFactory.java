package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.support.annotation.Nullable;

import java.net.CookieHandler;
import java.net.CookieManager;

// Makes the SDK's HTTP clients, each sending the params of every SDK request.
public final class HttpClientFactory {
    @Nullable
    public static volatile ParamSupplier paramsProvider;

    public static void setParamsProvider(ParamSupplier provider) {
        paramsProvider = provider;
    }

    // Keeps the server's cookies between the SDK's requests.
    public static void prepare() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
    }

    public static AdHttpClient create(Context context) {
        return new AdHttpClient(paramsProvider);
    }
}
