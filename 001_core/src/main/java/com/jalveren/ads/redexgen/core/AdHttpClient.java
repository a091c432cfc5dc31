/*
 * post merges the supplier's shared params with the call's own, encodes them as a form body and
 * sends them in one POST. It returns the status code with the body as text, or null on any
 * IOException. A call's own params override a shared param with the same key, because they are put
 * in last.
 */
package com.jalveren.ads.redexgen.core;

import android.net.Uri;
import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

// Posts form params to the SDK's endpoints.
public final class AdHttpClient {
    @Nullable
    public final ParamSupplier paramsProvider;
    /**
     * Used for both the connect and the read timeout, in milliseconds. Being a plain field, a
     * change applies to later posts.
     */
    public int timeoutMillis = 30000;

    public AdHttpClient(@Nullable ParamSupplier paramsProvider) {
        this.paramsProvider = paramsProvider;
    }

    @Nullable
    public final AdHttpResponse post(String url, Map<String, String> params) {
        Map<String, String> all = new HashMap<>();
        if (this.paramsProvider != null) {
            all.putAll(this.paramsProvider.getParams(false));
        }
        all.putAll(params);
        Uri.Builder form = new Uri.Builder();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            form.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        // With no params at all the query may be null, and a null query is sent as an empty body.
        String body = form.build().getEncodedQuery();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(this.timeoutMillis);
            connection.setReadTimeout(this.timeoutMillis);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write((body == null ? "" : body).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above read the error stream, so the caller still gets the server's
            // error body. A missing stream gives an empty body rather than null.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new AdHttpResponse(code, in == null ? "" : read(in));
        } catch (IOException e) {
            // A malformed url, a failed connection, write or read all end here as the same null
            // result.
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        // The try closes the stream it is given, so the connection's stream is released once it is
        // read.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
