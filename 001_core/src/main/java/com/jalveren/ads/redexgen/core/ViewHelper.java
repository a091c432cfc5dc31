package com.jalveren.ads.redexgen.core;

import android.view.View;

// A media view's player with the view it hides: PlaybackTrigger replays the player after an animation ends.
public final class ViewHelper {
    public final AdPlayer player;
    public final View target;
    public boolean stopped;

    public ViewHelper(AdPlayer player, View target) {
        this.player = player;
        this.target = target;
    }

    public static View getView(ViewHelper helper) {
        return helper.player;
    }

    public static View getTarget(ViewHelper helper) {
        return helper.target;
    }

    public static boolean isStopped(ViewHelper helper) {
        return helper.stopped;
    }

    public static boolean isPrepared(ViewHelper helper) {
        return helper.player.getState() != PlayerState.IDLE;
    }

    public static void play(ViewHelper helper) {
        helper.player.play(VideoStartReason.AUTO_START, 0);
    }
}
