package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

// A view laid over a media view's video (poster, controls, labels): started when added to the player.
public abstract class VideoChildView extends RelativeLayout {
    @Nullable
    public AdPlayer videoView;

    public VideoChildView(AdContext adContext) {
        this(adContext, null, 0);
    }

    public VideoChildView(AdContext adContext, @Nullable AttributeSet attributeSet, int defStyle) {
        super(adContext, attributeSet, defStyle);
    }

    @Nullable
    public final AdPlayer getVideoView() {
        return this.videoView;
    }

    public final void attach(AdPlayer player) {
        this.videoView = player;
        onStart();
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
