/*
 * Adapts PlayerEventListener to PlayerStateListener. Only player errors and player state changes
 * are passed on. Each error is first mapped by EventMapper.mapError, and the listener receives
 * both the mapped value and the original PlaybackException.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.internal.exoplayer2.source.TrackGroupArray;

public final class PlayerEventForwarder implements PlayerEventListener {
    public final PlayerStateListener listener;
    public final EventMapper eventMapper;

    public PlayerEventForwarder(EventMapper mapper, PlayerStateListener listener) {
        this.eventMapper = mapper;
        this.listener = listener;
    }

    /**
     * The timeline, track, discontinuity, loading, seek and playback-parameter callbacks do
     * nothing here.
     */
    @Override
    public final void onTimelineChanged(Timeline finalTimeline, @Nullable Object manifest, int reason) {
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public final void onPositionDiscontinuity(int playbackState) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        this.listener.onPlayerError(EventMapper.mapError(error), error);
    }

    @Override
    public final void onPlaybackParametersChanged(AdEventData eventTime) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playWhenReady and playbackState are forwarded unchanged.
        this.listener.onPlayerStateChanged(playWhenReady, playbackState);
    }
}
