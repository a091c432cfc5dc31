package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

// The poster over a media view's video: the ad's cover image; its listener hears whether it loaded.
public final class PosterImagePlugin extends VideoChildView {
    public final ImageView image;
    public final AdContext adContext;

    public PosterImagePlugin(AdContext adContext) {
        super(adContext);
        this.adContext = adContext;
        this.image = new ImageView(adContext);
        this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(this.image, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void setImage(@Nullable String url, VisibilityListener listener) {
        if (url != null) {
            new ImageLoader(this.image, this.adContext).setListener(listener).load(url);
        }
    }
}
