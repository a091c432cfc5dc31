package com.jalveren.ads.redexgen.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the signal config last received from the remote config and hands it to the signal sources,
 * and its signal requests to the BiometricSignalManager.
 */
public final class ConfigProvider {
    public static final AtomicReference<JSONObject> latest = new AtomicReference<>(new JSONObject());

    public final void apply(AdContext adContext, String config) {
        try {
            latest.set(new JSONObject(config));
            if (BiometricSignalManager.instance.get() == null) {
                BiometricSignalManager.instance.set(new BiometricSignalManager(adContext, getConfig(), SignalState.OFF));
            }
            new ErrorReportingTask(BiometricSignalManager.instance.get(), config, adContext).run();
        } catch (JSONException e) {
            adContext.getErrorReporter().onError(e);
        }
    }

    public final SignalConfig getConfig() {
        return new SignalConfig(latest.get());
    }
}
