package com.jalveren.ads.redexgen.core;

import java.util.Locale;

// The player and view events that a tracking entry can name.
public enum PlayerEvent {
    PLAY, SKIP, VIEW, COMPLETE, COLLAPSE, EXPAND, DISMISS, ENGAGE, ERROR, TIMING, END_CARD, SOUND_BUTTON_CLICKED, NATIVE_LAYOUT;

    public final String getName() {
        return name().toLowerCase(Locale.US);
    }
}
