package com.jalveren.ads.redexgen.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

/**
 * Sends the device's signal token to the ad service: all signals on the periodic schedule while
 * started, or the one signal that the server's config requested. The token goes under the key
 * that every SDK request carries it in (ParamsProvider), replacing the full one.
 */
public final class SignalSender {
    public static final String PATH = "/sdk/signals";
    public final Context context;
    public final SignalConfig config;
    public final AtomicBoolean started = new AtomicBoolean();

    public SignalSender(Context context, SignalConfig config) {
        this.context = context;
        this.config = config;
    }

    public final boolean isActive() {
        return this.config.isEnabled();
    }

    public final void start(SignalConfig2 state) {
        this.started.set(true);
    }

    public final void stop() {
        this.started.set(false);
    }

    public final void sendScheduled(SignalKind kind, SignalConfig2 state, @Nullable String signalName) {
        if (this.started.get()) {
            submit(kind, state, signalName, SignalPriority.DEFAULT);
        }
    }

    public final void submit(SignalKind kind, SignalConfig2 state, @Nullable String signalName, SignalPriority priority) {
        AdContext adContext = this.context instanceof AdContext ? (AdContext) this.context : new AdContext(this.context);
        SignalSource source = SignalManager.getInstance().createSignalSource(adContext, false);
        Map<String, String> params = new HashMap<>();
        params.put(ParamsProvider.decodeString(0, 23, 124),
                signalName == null ? source.getToken() : source.getFilteredToken(StringFilters.acceptOneOf(signalName)));
        params.put("kind", kind.name());
        params.put("priority", priority.name());
        HttpClientFactory.create(adContext).post(UrlBuilder.getBaseUrl() + PATH, params);
    }
}
