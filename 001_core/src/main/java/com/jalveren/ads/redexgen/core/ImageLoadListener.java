/*
 * Callback for ImageLoadRequest.load; the image is null when the fetch or decode failed.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

public interface ImageLoadListener {
    void onImageLoaded(@Nullable Drawable image);
}
