package com.jalveren.ads.redexgen.core;

import android.view.MotionEvent;
import android.view.View;

// A tap on a media view's video pauses it while it plays and plays it otherwise.
public final class VideoTouchListener implements View.OnTouchListener {
    public final MediaViewVideoRendererImpl renderer;

    public VideoTouchListener(MediaViewVideoRendererImpl renderer) {
        this.renderer = renderer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AdPlayer player = MediaViewVideoRendererImpl.getAdPlayer(this.renderer);
        if (player == null) {
            return false;
        }
        // The tap is taken from its down, so that its up comes here.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (player.getState() == PlayerState.STARTED) {
            player.pause();
        } else {
            MediaViewVideoRendererImpl.forwardEvent(this.renderer, VideoStartReason.AUTO_START);
        }
        return true;
    }
}
