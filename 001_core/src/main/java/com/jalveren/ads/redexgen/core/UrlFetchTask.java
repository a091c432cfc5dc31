/*
 * An AsyncTask that requests each URL in turn on a background thread with the shared headers. It
 * reads and discards each body and returns only the last URL's status. onPostExecute then calls
 * the callback on the main thread: onSuccess with the status as text for 200 to 399, and onFailure
 * with the status otherwise.
 */
package com.jalveren.ads.redexgen.core;

import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

// Calls URLs (GET, with the given headers) off the main thread; the callback gets the last status.
public final class UrlFetchTask extends AsyncTask<String, Void, Integer> {
    public final AdContext context;
    public final Map<String, String> headers;
    @Nullable
    public ResultCallback<String> callback;

    public UrlFetchTask(AdContext context) {
        this(context, new HashMap<String, String>());
    }

    public UrlFetchTask(AdContext context, Map<String, String> headers) {
        this.context = context;
        this.headers = headers;
    }

    public final void setCallback(@Nullable ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    protected final Integer doInBackground(String... urls) {
        int status = -1;
        for (String url : urls) {
            // Each URL has its own try, so a failure sets -1 and the loop goes on. With no URLs,
            // or a failing last one, the callback gets onFailure(-1, null). The base gets a
            // trailing "/", so under a prefix ending in /api a relative "t/1" resolves to
            // /api/t/1. An empty prefix gives the base "/", which has no protocol, so that case
            // ends in -1.
            try {
                // A URL without a scheme is the ad service's own path: it is resolved against the SDK's base URL.
                URL target = Uri.parse(url).getScheme() == null ? new URL(new URL(UrlBuilder.getBaseUrl() + "/"), url) : new URL(url);
                HttpURLConnection connection = (HttpURLConnection) target.openConnection();
                for (Map.Entry<String, String> header : this.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                status = connection.getResponseCode();
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    while (in != null && in.read() != -1) {
                    }
                }
                connection.disconnect();
            } catch (IOException | RuntimeException e) {
                status = -1;
            }
        }
        return status;
    }

    @Override
    protected final void onPostExecute(Integer status) {
        if (this.callback == null) {
            return;
        }
        if (status >= 200 && status < 400) {
            this.callback.onSuccess(String.valueOf(status));
        } else {
            this.callback.onFailure(status, null);
        }
    }
}
