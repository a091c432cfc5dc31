package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

// The poster over a media view's video: the ad's cover image; its listeners (the media view's and the ad's) hear
// whether it loaded. It fades out and hides once the video plays.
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

    public final void setImage(@Nullable String url, VisibilityListener listener, VisibilityListener adListener) {
        if (url != null) {
            new ImageLoader(this.image, this.adContext).setListener(loaded -> {
                listener.onVisibilityChanged(loaded);
                adListener.onVisibilityChanged(loaded);
            }).load(url);
        }
    }

    @Override
    public final void onStart() {
        getVideoView().getEventBus().subscribe(new VisibleEventBase() {
            @Override
            public void onEvent(BusEvent event) {
                animate().alpha(0.0f).setListener(new HideOnEndListener(new ViewHelper(getVideoView(), PosterImagePlugin.this)));
            }
        });
    }
}
