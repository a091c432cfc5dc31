package com.jalveren.ads.redexgen.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the device's signals to the SDK's signal callback (EventLogger2, which reports them to the
 * ad service): all signals on the periodic schedule while started, or the one signal that the
 * server's config requested. Their data is encoded under the key that every SDK request carries
 * the signal token in (ParamsProvider).
 */
public final class SignalSender {
    public final AdContext context;
    public final SignalConfig config;
    public final SignalCallback callback;
    public final AtomicBoolean started = new AtomicBoolean();

    public SignalSender(Context context, SignalConfig config) {
        this.context = context instanceof AdContext ? (AdContext) context : new AdContext(context);
        this.config = config;
        this.callback = new EventLogger2(this.context);
    }

    public final boolean isActive() {
        return this.config.isEnabled();
    }

    public final void start(SignalState state) {
        this.started.set(true);
    }

    public final void stop() {
        this.started.set(false);
    }

    public final void sendScheduled(SignalKind kind, SignalState state, @Nullable String signalName) {
        if (this.started.get()) {
            submit(kind, state, signalName, SignalPriority.DEFAULT);
        }
    }

    public final void submit(SignalKind kind, SignalState state, @Nullable String signalName, SignalPriority priority) {
        SignalSource source = SignalManager.getInstance().createSignalSource(this.context, false);
        try {
            JSONObject data = new JSONObject(signalName == null ? source.getToken() : source.getFilteredToken(StringFilters.acceptOneOf(signalName)));
            this.callback.onSignalDetected(kind.name(), ParamsProvider.decodeString(0, 23, 124), state.value,
                    this.config.getMetricsMode().ordinal(), data.length(), data, priority);
        } catch (JSONException e) {
            this.context.getErrorReporter().onError(e);
        }
    }
}
