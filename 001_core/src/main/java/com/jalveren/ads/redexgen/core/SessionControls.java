/*
 * Turns every player-control call into a CONTROL event whose parameters hold a single key, the
 * method's name, mapped to its argument. Calls that take no argument send true. The inherited send
 * builds that one-entry JSON object and passes it to the session's dispatch, so the receiver tells
 * the controls apart by key alone.
 */
package com.jalveren.ads.redexgen.core;

// Hands each player control of a session to its callback, by name, with its value.
public final class SessionControls extends SessionEventListener implements SessionPlayerControls {
    public SessionControls(EventSession session) {
        super(session);
    }

    @Override
    public final void setAutoPlay(boolean autoPlay) {
        // Boolean settings pass their argument through, so false is sent as false rather than left
        // out.
        send(SessionEvent.CONTROL, "setAutoPlay", autoPlay);
    }

    @Override
    public final void setControlsVisible(boolean visible) {
        send(SessionEvent.CONTROL, "setControlsVisible", visible);
    }

    @Override
    public final void setSubtitles(boolean subtitles) {
        send(SessionEvent.CONTROL, "setSubtitles", subtitles);
    }

    @Override
    public final void setVideoMuted(boolean muted) {
        send(SessionEvent.CONTROL, "setVideoMuted", muted);
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        send(SessionEvent.CONTROL, "setFullscreen", fullscreen);
    }

    @Override
    public final void setRepeat(boolean repeat) {
        send(SessionEvent.CONTROL, "setRepeat", repeat);
    }

    @Override
    public final void pause() {
        // The value is always true, so only the key tells pause apart from the other controls that
        // take no argument.
        send(SessionEvent.CONTROL, "pause", true);
    }

    @Override
    public final void resume() {
        send(SessionEvent.CONTROL, "resume", true);
    }

    @Override
    public final void skipForward() {
        send(SessionEvent.CONTROL, "skipForward", true);
    }

    @Override
    public final void skipBack() {
        send(SessionEvent.CONTROL, "skipBack", true);
    }

    @Override
    public final void replay() {
        send(SessionEvent.CONTROL, "replay", true);
    }

    @Override
    public final void showControls() {
        send(SessionEvent.CONTROL, "showControls", true);
    }

    @Override
    public final void hideControls() {
        send(SessionEvent.CONTROL, "hideControls", true);
    }

    @Override
    public final void setProgressVisible(boolean progressVisible) {
        send(SessionEvent.CONTROL, "setProgressVisible", progressVisible);
    }

    @Override
    public final void rewind() {
        send(SessionEvent.CONTROL, "rewind", true);
    }

    @Override
    public final void stop() {
        send(SessionEvent.CONTROL, "stop", true);
    }

    @Override
    public final void setLooping(boolean looping) {
        send(SessionEvent.CONTROL, "setLooping", looping);
    }

    /**
     * Two values share one key as text, visibility then percent joined by a comma, e.g.
     * setVolume(true, 75) sends "setVolume" mapped to "true,75".
     */
    @Override
    public final void setVolume(boolean volumeVisible, int volumePercent) {
        send(SessionEvent.CONTROL, "setVolume", volumeVisible + "," + volumePercent);
    }

    /**
     * Playback-state reports (prepared, buffering, completion) also travel as CONTROL events, not
     * as a separate event type.
     */
    @Override
    public final void onPrepared() {
        send(SessionEvent.CONTROL, "onPrepared", true);
    }

    @Override
    public final void onBufferStart() {
        send(SessionEvent.CONTROL, "onBufferStart", true);
    }

    @Override
    public final void onBufferEnd() {
        send(SessionEvent.CONTROL, "onBufferEnd", true);
    }

    @Override
    public final void onComplete() {
        send(SessionEvent.CONTROL, "onComplete", true);
    }
}
