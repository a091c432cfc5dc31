/*
 * Click handler for a sound button. It records a click event, releases the player controls,
 * switches the audio player's volume between full and silent, and then asks the controller to
 * refresh its state.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

public final class AudioToggleClickListener implements View.OnClickListener {
    public final PlaybackController owner;

    public AudioToggleClickListener(final PlaybackController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // A click is ignored while crash reporting marks this instance disabled, and any throwable
        // below is reported instead of thrown.
        if (CrashReporter.isDisabled(this)) {
            return;
        }

        try {
            PlaybackController.getEventTracker(this.owner).track(PlayerEvent.SOUND_BUTTON_CLICKED, null);
            PlaybackController.getPlayer(this.owner).getPlayerControls().release();
            if (PlaybackController.getAudioPlayer(this.owner) == null) {
                // With no audio player, the event and the release have already happened, but no
                // volume change or state update follows.
                return;
            }

            if (PlaybackController.isMuted(this.owner)) {
                PlaybackController.getAudioPlayer(this.owner).setVolume(1.0f);
            } else {
                PlaybackController.getAudioPlayer(this.owner).setVolume(0);
            }

            this.owner.updateState();
        } catch (final Throwable e) {
            CrashReporter.report(e, this);
        }
    }
}
