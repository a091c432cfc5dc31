package com.jalveren.ads.redexgen.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the signal config last received from the remote config and hands it to the signal sources.
 */
public final class ConfigProvider {
    public static final AtomicReference<JSONObject> latest = new AtomicReference<>(new JSONObject());

    public final void apply(AdContext adContext, String config) {
        try {
            latest.set(new JSONObject(config));
        } catch (JSONException e) {
            adContext.getErrorReporter().onError(e);
        }
    }

    public final SignalConfig getConfig() {
        return new SignalConfig(latest.get());
    }
}
