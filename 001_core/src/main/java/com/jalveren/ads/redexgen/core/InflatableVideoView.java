package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.VideoView;

// The player's video surface; its listener hears when the video is ready to play.
public final class InflatableVideoView extends VideoView {
    @Nullable
    public Dismissible inflationListener;

    public InflatableVideoView(Context context) {
        super(context);
    }

    public final void setViewImplInflationListener(@Nullable Dismissible listener) {
        this.inflationListener = listener;
    }
}
