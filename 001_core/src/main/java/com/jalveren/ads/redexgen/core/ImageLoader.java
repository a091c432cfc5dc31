/*
 * Fetches an image over HTTP on the shared executor, decodes it, optionally scales it and sets it
 * on the ImageView from the main thread. Callers chain resize and setListener before load. The
 * listener then hears true if a bitmap was set, and false if the fetch or decode gave none.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Loads an image from its url off the main thread into an ImageView, scaled to the given size, and tells
// its listener whether it loaded.
public final class ImageLoader {
    public final ImageView imageView;
    public final AdContext context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Width and height stay -1 until resize. Scaling happens only when both are positive, so -1 or
     * 0 keeps the decoded size.
     */
    public int width = -1;
    public int height = -1;
    @Nullable
    public VisibilityListener listener;

    public ImageLoader(ImageView imageView, AdContext context) {
        this.imageView = imageView;
        this.context = context;
    }

    public final ImageLoader resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    // The loader as built: full-size image, no listener.
    public final ImageLoader configure() {
        return this;
    }

    public final ImageLoader setListener(VisibilityListener listener) {
        this.listener = listener;
        return this;
    }

    public final void load(String url) {
        AdExecutors.executor.execute(() -> {
            Bitmap bitmap = fetch(url);
            this.handler.post(() -> {
                // When no bitmap came back, the view keeps whatever image it already had; only the
                // listener learns of the failure.
                if (bitmap != null) {
                    this.imageView.setImageBitmap(bitmap);
                }
                if (this.listener != null) {
                    this.listener.onVisibilityChanged(bitmap != null);
                }
            });
        });
    }

    @Nullable
    private Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Scaling does not keep the aspect ratio: a 200x100 image resized to 50x50 comes
                // out 50x50.
                if (bitmap != null && this.width > 0 && this.height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, this.width, this.height, true);
                }
                return bitmap;
            } finally {
                // The connection is disconnected after the stream is closed, whether decoding
                // returned or threw.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Network and decode exceptions go to the reporter and yield null. A null from
            // decodeStream, meaning unreadable data, also returns null but without a report.
            this.context.getErrorReporter().onError(e);
            return null;
        }
    }
}
