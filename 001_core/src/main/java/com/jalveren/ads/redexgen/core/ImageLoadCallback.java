/*
 * Finishes an image load for a native ad: the loaded drawable is shown in the target ImageView and
 * also stored on the ad.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

public final class ImageLoadCallback implements ImageLoadListener {
    public final ImageLoadRequest loader;
    public final ImageView imageView;
    public final NativeAdImpl nativeAd;

    public ImageLoadCallback(ImageLoadRequest imageLoadRequest, ImageView imageView, NativeAdImpl nativeAd) {
        this.loader = imageLoadRequest;
        this.imageView = imageView;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onImageLoaded(@Nullable Drawable image) {
        NativeAdImpl.applyImage(image, this.imageView);
        this.nativeAd.setImage(image);
    }
}
