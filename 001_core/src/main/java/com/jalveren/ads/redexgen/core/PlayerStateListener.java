package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdErrorType;

// Told of a player's errors (mapped and original) and state changes.
public interface PlayerStateListener {
    void onPlayerError(AdErrorType type, PlaybackException error);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);
}
