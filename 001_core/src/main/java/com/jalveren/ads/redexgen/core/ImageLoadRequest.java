/*
 * Turns an image url and a target size into a Drawable off the main thread. load queues decode on
 * the background executor. decode asks a bitmap source, built from the shared cache loader's
 * options, for the image, and the result is posted back to the main looper for the listener. A
 * failure, including an error carried inside the load result, is logged as a file I/O warning and
 * reaches the listener as a null image rather than as an exception.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

// Loads an ad's image from the media cache (fetching it when it isn't cached; BitmapSourceFactory's source) off
// the main thread, and hands the image (null when it can't be had) to the callback on the main thread.
public final class ImageLoadRequest {
    public static final String TAG = ImageLoadRequest.class.getSimpleName();
    public final AdContext context;

    public ImageLoadRequest(AdContext context) {
        this.context = context;
    }

    public final void load(final String url, final int width, final int height, final ImageLoadListener callback) {
        // The handler is created on the caller's thread but bound to the main looper, so the
        // callback runs on the UI thread whichever thread called load.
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
            AdCacheLoader cache = AdCacheLoader.getInstance();
            MediaFormat format = new MediaFormat(url);
            format.path = url;
            format.width = width;
            format.height = height;
            LoadResult<Bitmap> result = BitmapSourceFactory.create(this.context, cache.options, cache).loadBitmap(format, true);
            // An error reported inside the result is rethrown so that it takes the same
            // logging-and-null path as a thrown exception.
            if (result.error != null) {
                throw new AdException(result.error);
            }
            // A result with neither an error nor a bitmap yields null without any warning.
            return result.getValue() == null ? null : new BitmapDrawable(this.context.getResources(), result.getValue());
        } catch (Exception e) {
            this.context.getErrorReporter().logWarning(TAG, ErrorCodes.FILE_IO_FAILURE, new AdException(e));
            return null;
        }
    }
}
