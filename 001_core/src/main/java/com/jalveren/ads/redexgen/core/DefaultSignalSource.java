/*
 * Builds a fixed list of collectors and finds each one's signals by reflection, adding the ones
 * whose keys come from the config or a fixed list. It runs them once per instance and keeps the
 * results in insertion order. getSignals turns each result into a JSON string keyed by the signal
 * class's simple name, and getFilteredToken puts the accepted results into one JSON object. The
 * static fields are shared by all instances: the last cached signal map, a token and an init
 * counter.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.media.AudioManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates every collector, asks each for all its signals and keeps their results by signal name.
 * A signal that throws is kept as UNAVAILABLE. With cacheSignals the map is also kept for
 * getCachedSignals.
 */
public final class DefaultSignalSource implements SignalSource {
    /**
     * Set only by getSignals when cacheSignals is true; null until then, and each set replaces the
     * map from any earlier instance.
     */
    public static final AtomicReference<Map<String, String>> cachedSignals = new AtomicReference<>();
    /**
     * Holds whatever cacheToken last stored; null until it is first called.
     */
    public static final AtomicReference<String> cachedToken = new AtomicReference<>();
    /**
     * Starts at zero; this class only hands it out through getInitState.
     */
    public static final AtomicInteger initState = new AtomicInteger();

    public final AdContext context;
    public final boolean cacheSignals;
    public final SignalConfig config;
    @Nullable
    public Map<String, SignalResult> results;

    public DefaultSignalSource(AdContext context, boolean cacheSignals, ConfigProvider configProvider) {
        this.context = context;
        this.cacheSignals = cacheSignals;
        // The config is captured once here, so changes made to it later don't reach this instance.
        this.config = configProvider.getConfig();
    }

    @Nullable
    public static Map<String, String> getCachedSignals() {
        return cachedSignals.get();
    }

    public static void cacheToken(String token) {
        cachedToken.set(token);
    }

    public static String getCachedToken() {
        return cachedToken.get();
    }

    public static AtomicInteger getInitState() {
        return initState;
    }

    // The bidder token: the device's facts as DeviceInfo3 writes them.
    public static String computeToken(AdContext context, String packageName) {
        return DeviceInfo3.buildSignalsJson(context);
    }

    public final List<SignalCollector> createCollectors() {
        Context c = this.context;
        SignalConfig s = this.config;
        return Arrays.asList(new AppContextHolder(c, s), new AppInfoSource(c, s), new AudioSignals(c, s),
                new BluetoothSignals(c, s), new BuildValueCollector(c, s), new ClassLoaderProbe(c, s),
                new DeviceInfoSource(c, s), new FileInfoCollector(c, s), new KeyguardSignalCollector(c, s),
                new LocaleSignalCollector(c, s), new NetworkSignalFactory(c, s), new PackageInfoProvider(c, s),
                new PowerManagerProvider(c, s), new RuntimeSignalCollector(c, s), new SensorProvider(c, s),
                new TrafficSignalCollector(c, s), new TelephonySignalCollector(c, s), new TimeZoneSignalCollector(c, s));
    }

    // The signals that read a list of keys get theirs here: system properties and file paths from
    // the config, and the audio stream types.
    public final List<Signal> createSignals(SignalCollector collector) throws Exception {
        List<Signal> signals = new ArrayList<>();
        // Only methods declared on the collector's own class are scanned, not inherited ones. The
        // JVM doesn't fix their order, so the order of the results can vary between runs.
        for (Method method : collector.getClass().getDeclaredMethods()) {
            if (method.getReturnType() == Signal.class && method.getParameterTypes().length == 0) {
                signals.add((Signal) method.invoke(collector));
            }
        }
        if (collector instanceof ClassLoaderProbe) {
            signals.add(((ClassLoaderProbe) collector).createCollector(this.config.getStrings("properties")));
        } else if (collector instanceof FileInfoCollector) {
            List<SignalKey> files = new ArrayList<>();
            // Each configured path becomes one SignalKey, and the file signal is added even when
            // the list is empty.
            for (String path : this.config.getStrings("files")) {
                files.add(new SignalKey<>(path));
            }
            signals.add(((FileInfoCollector) collector).createSignals(files));
        } else if (collector instanceof AudioSignals) {
            List<SignalKey<Integer>> streams = new ArrayList<>();
            // These five stream types are fixed here, not read from the config.
            for (int stream : new int[] {AudioManager.STREAM_VOICE_CALL, AudioManager.STREAM_RING,
                    AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION}) {
                streams.add(new SignalKey<>(stream));
            }
            signals.add(((AudioSignals) collector).createVolumeLevelsCollector(streams));
        }
        return signals;
    }

    public final synchronized Map<String, SignalResult> collect() {
        // Collects only on the first call; later calls, including those from getSignals and
        // getToken, reuse the same map. Synchronized so two threads can't collect at once.
        if (this.results == null) {
            this.results = new LinkedHashMap<>();
            for (SignalCollector collector : createCollectors()) {
                try {
                    for (Signal signal : createSignals(collector)) {
                        SignalResult result;
                        try {
                            result = signal.collect();
                        } catch (Throwable th) {
                            // Catches Throwable, so even an Error from one signal doesn't stop the
                            // others.
                            result = collector.statusValue(SignalStatus.UNAVAILABLE);
                        }
                        // Keyed by the signal's simple class name, so two signals of the same
                        // class overwrite each other and the last one wins.
                        this.results.put(signal.getClass().getSimpleName(), result);
                    }
                } catch (Exception e) {
                    // A failure while building a collector's signal list skips that whole
                    // collector, and the remaining collectors still run.
                    this.context.getErrorReporter().onError(e);
                }
            }
        }
        return this.results;
    }

    @Override
    public final Map<String, String> getSignals() {
        Map<String, String> signals = new HashMap<>();
        try {
            for (Map.Entry<String, SignalResult> entry : collect().entrySet()) {
                // Each result is written into a fresh JSONObject and stored as its text. A
                // JSONException aborts the whole call as a RuntimeException.
                signals.put(entry.getKey(), entry.getValue().writeJson(new JSONObject()).toString());
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        if (this.cacheSignals) {
            cachedSignals.set(signals);
        }
        return signals;
    }

    @Override
    public final String getToken() {
        return getFilteredToken(StringFilters.acceptAll());
    }

    @Override
    public final String getFilteredToken(StringFilter stringFilter) {
        JSONObject token = new JSONObject();
        try {
            for (Map.Entry<String, SignalResult> entry : collect().entrySet()) {
                if (stringFilter.accepts(entry.getKey())) {
                    // Here the values are nested as JSON objects, whereas getSignals stores them
                    // as strings.
                    token.put(entry.getKey(), entry.getValue().writeJson(new JSONObject()));
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return token.toString();
    }
}
