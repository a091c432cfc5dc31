package com.jalveren.ads.redexgen.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The batch sender that EventLogger4 creates: it posts the stored events (their tokens and the events,
// as JSON) to the SDK's event endpoint and has the batch delete what the server took (the server
// answers with their ids).
// onStart sends after a short delay, so that events go out together; onStop sends at once.
public final class EventBatchSender implements LifecycleListener {
    public static final String TOKENS = "tokens";
    public static final String EVENTS = "events";
    public static final String PATH = "/events";
    public static final long DELAY_MILLIS = 5000;
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final AdContext context;
    public final EventBatch batch;
    public ScheduledFuture<?> pending;

    public EventBatchSender(AdContext context, EventBatch batch) {
        this.context = context;
        this.batch = batch;
    }

    @Override
    public final synchronized void onStart() {
        if (this.pending == null || this.pending.isDone()) {
            this.pending = executor.schedule(new SendTask(), DELAY_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final synchronized void onStop() {
        if (this.pending != null) {
            this.pending.cancel(false);
        }
        this.pending = executor.schedule(new SendTask(), 0, TimeUnit.MILLISECONDS);
    }

    // Sends batch after batch while the server takes them; a failed upload leaves the events stored.
    public final void send() {
        try {
            while (this.batch.isReady()) {
                JSONObject payload = this.batch.toJson();
                if (payload == null) {
                    this.batch.flush();
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put(TOKENS, payload.optString(TOKENS));
                params.put(EVENTS, payload.optString(EVENTS));
                AdHttpResponse response = HttpClientFactory.create(this.context).post(UrlBuilder.getBaseUrl() + PATH, params);
                try {
                    if (response == null || response.getResponseCode() != 200) {
                        this.batch.load(payload.optJSONArray(EVENTS));
                        return;
                    }
                    if (!this.batch.accept(new JSONArray(response.getBodyAsString()))) {
                        return;
                    }
                } catch (JSONException e) {
                    this.batch.load(payload.optJSONArray(EVENTS));
                    return;
                }
            }
        } finally {
            this.batch.release();
        }
    }

    public final class SendTask implements Runnable {
        @Override
        public void run() {
            send();
        }
    }
}
