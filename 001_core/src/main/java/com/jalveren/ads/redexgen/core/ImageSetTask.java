/*
 * Ad task that stores a drawable, fixed at construction, on a native ad when run, without touching
 * any view.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.drawable.Drawable;

public final class ImageSetTask extends AdTask {
    public final ImageLoadRequest loader;
    public final NativeAdImpl nativeAd;
    public final Drawable drawable;

    public ImageSetTask(ImageLoadRequest imageLoadRequest, NativeAdImpl nativeAd, Drawable image) {
        this.loader = imageLoadRequest;
        this.nativeAd = nativeAd;
        this.drawable = image;
    }

    @Override
    public final void run() {
        this.nativeAd.setImage(this.drawable);
    }
}
