package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdErrorType;

// Maps a player's errors to the SDK's error types.
public final class EventMapper {
    public static AdErrorType mapError(PlaybackException error) {
        return AdErrorType.ERROR_MESSAGE;
    }
}
