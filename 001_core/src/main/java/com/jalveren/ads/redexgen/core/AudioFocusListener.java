/*
 * Receives audio focus changes and re-posts each one as a FocusChangeRunnable on the main looper.
 * The owner's handling then runs on the UI thread, whichever thread delivered the callback.
 */
package com.jalveren.ads.redexgen.core;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusOwner owner;

    public AudioFocusListener(final AudioFocusOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new FocusChangeRunnable(this, focusChange));
    }
}
