package com.jalveren.ads.redexgen.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The batch sender that EventLogger4 creates: it uploads the stored events to the SDK's event
// endpoint and has the batch delete what the server took (the server answers with their ids).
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
                try {
                    if (!this.batch.accept(new JSONArray(post(payload.toString())))) {
                        return;
                    }
                } catch (IOException | JSONException e) {
                    this.batch.load(payload.optJSONArray(EVENTS));
                    return;
                }
            }
        } finally {
            this.batch.release();
        }
    }

    public static String post(String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(UrlBuilder.getBaseUrl() + PATH).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return answer.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }

    public final class SendTask implements Runnable {
        @Override
        public void run() {
            send();
        }
    }
}
