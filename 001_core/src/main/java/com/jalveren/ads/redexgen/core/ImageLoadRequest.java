package com.jalveren.ads.redexgen.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

// Loads an ad's image from the media cache (fetching it when it isn't cached) off the main thread, and hands
// the image (null when it can't be had) to the callback on the main thread.
public final class ImageLoadRequest {
    public static final String TAG = ImageLoadRequest.class.getSimpleName();
    public final AdContext context;

    public ImageLoadRequest(AdContext context) {
        this.context = context;
    }

    public final void load(final String url, final int width, final int height, final ImageLoadCallback2 callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        AdExecutors.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Drawable image = decode(url, width, height);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onImageLoaded(image);
                    }
                });
            }
        });
    }

    private Drawable decode(String url, int width, int height) {
        try {
            File file = AdCacheLoader.getInstance().fetch(url);
            Bitmap bitmap = BitmapLoader.decodeFile(file.getPath(), height, width, this.context);
            return bitmap == null ? null : new BitmapDrawable(this.context.getResources(), bitmap);
        } catch (Exception e) {
            this.context.getErrorReporter().logWarning(TAG, ErrorCodes.FILE_IO_FAILURE, new AdException(e));
            return null;
        }
    }
}
