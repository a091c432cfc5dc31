/*
 * Callbacks for the kinds of change a player reports, each arriving through its own method.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.internal.exoplayer2.source.TrackGroupArray;

// Told of a player's changes (PlayerEventForwarder hands errors and states on).
public interface PlayerEventListener {
    void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason);

    void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

    void onPositionDiscontinuity(int reason);

    void onLoadingChanged(boolean isLoading);

    void onSeekProcessed();

    /**
     * Errors arrive as PlaybackException, the same type that PlayerStateListener receives beside a
     * mapped AdErrorType.
     */
    void onPlayerError(PlaybackException error);

    void onPlaybackParametersChanged(AdEventData eventTime);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);
}
