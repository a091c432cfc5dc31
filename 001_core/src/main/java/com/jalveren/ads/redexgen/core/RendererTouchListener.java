package com.jalveren.ads.redexgen.core;

import android.view.MotionEvent;
import android.view.View;

// A tap on the media view around its video acts as a tap on the video.
public final class RendererTouchListener implements View.OnTouchListener {
    public final VideoTouchListener videoTouchListener;

    public RendererTouchListener(MediaViewVideoRendererImpl renderer) {
        this.videoTouchListener = new VideoTouchListener(renderer);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.videoTouchListener.onTouch(view, motionEvent);
    }
}
