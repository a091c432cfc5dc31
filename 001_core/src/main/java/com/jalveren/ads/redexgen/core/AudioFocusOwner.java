package com.jalveren.ads.redexgen.core;

// What holds the audio focus that an AudioFocusListener hears about.
public interface AudioFocusOwner {
    void onAudioFocusChange(int focusChange);
}
