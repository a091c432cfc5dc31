/*
 * Drives a full-screen ad's video player. begin starts it as an auto start and tracks PLAY with no
 * extra data. updateState caches whether the volume is zero. The static accessors expose the
 * player, tracker and cached flag to other classes.
 */
package com.jalveren.ads.redexgen.core;

// Starts a full-screen ad's video and switches its sound (AudioToggleClickListener), tracking both.
public final class PlaybackController {
    public final AdVideoView player;
    public final EventTracker eventTracker;
    /**
     * Only as fresh as the last updateState call, and false until the first one.
     */
    public boolean muted;

    public PlaybackController(AdVideoView player, EventTracker eventTracker) {
        this.player = player;
        this.eventTracker = eventTracker;
    }

    public final void begin() {
        this.player.start(VideoStartReason.AUTO_START);
        this.eventTracker.track(PlayerEvent.PLAY, null);
    }

    public final void updateState() {
        // Exact comparison: any nonzero volume, however small, counts as unmuted.
        this.muted = this.player.getVolume() == 0;
    }

    public static EventTracker getEventTracker(PlaybackController controller) {
        return controller.eventTracker;
    }

    public static AdVideoView getPlayer(PlaybackController controller) {
        return controller.player;
    }

    /**
     * Returns the same player as getPlayer.
     */
    public static AdVideoView getAudioPlayer(PlaybackController controller) {
        return controller.player;
    }

    public static boolean isMuted(PlaybackController controller) {
        return controller.muted;
    }
}
