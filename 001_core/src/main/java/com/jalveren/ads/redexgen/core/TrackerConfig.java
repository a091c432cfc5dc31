/*
 * Holds one TrackerSettings per TrackerTypes value, created up front so getTracker is non-null for
 * every type. A POST of the request params fetches the config, and each matching part of the JSON
 * answer goes to that type's settings. start runs the fetch on the background executor, while
 * request runs it on the calling thread.
 */
package com.jalveren.ads.redexgen.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

// The SDK's config tracker: asks the config endpoint and hands each part of the answer to its settings.
public final class TrackerConfig {
    public final AdHttpClient client;
    public final String url;
    public final RequestParamsSource params;
    public final Map<TrackerTypes, TrackerSettings> trackers = new EnumMap<>(TrackerTypes.class);

    public TrackerConfig(AdHttpClient client, String url, RequestParamsSource params) {
        this.client = client;
        this.url = url;
        this.params = params;
        for (TrackerTypes type : TrackerTypes.values()) {
            this.trackers.put(type, new TrackerSettings());
        }
    }

    public final TrackerSettings getTracker(TrackerTypes type) {
        return this.trackers.get(type);
    }

    public final void start() {
        AdExecutors.backgroundExecutor.execute(this::request);
    }

    /**
     * A null response or any code but 200 leaves all settings untouched. A body that is not JSON
     * throws before any update and is only reported. Parts are looked up as "config" and
     * "prefetch_assets", and a missing part leaves its settings as they were.
     */
    public final void request() {
        AdHttpResponse response = this.client.post(this.url, this.params.getRequestParams());
        if (response == null || response.getResponseCode() != 200) {
            return;
        }
        try {
            JSONObject answer = new JSONObject(response.getBodyAsString());
            for (TrackerTypes type : TrackerTypes.values()) {
                JSONObject part = answer.optJSONObject(type.getKey());
                if (part != null) {
                    getTracker(type).update(part);
                }
            }
        } catch (JSONException e) {
            CrashReporter.report(e, this);
        }
    }
}
