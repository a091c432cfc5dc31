/*
 * Wraps one MediaPlayer and mirrors its lifecycle in a PlayerState. prepare sets PREPARING and
 * starts an async prepare. The player's callbacks move the state to PREPARED, FINISHED or ERROR
 * and forward the event to the listener, while start, pause and release set the state directly.
 * The TextureView gives its surface to the player once that surface is available. Position and
 * duration read as 0 until preparing is over.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;

// A full-screen ad's video player: a MediaPlayer drawn on a TextureView, with its state and the
// listener that hears it prepared, completed or failed.
public final class AdVideoView extends TextureView implements VideoPlayer, TextureView.SurfaceTextureListener {
    // What the player tells its owner.
    public interface Listener {
        void onPrepared(AdVideoView player);

        void onCompletion(AdVideoView player);

        void onError(AdVideoView player, int what);
    }

    /**
     * Made with the view. release frees it and sets the state back to IDLE; a released MediaPlayer
     * cannot be used again.
     */
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public PlayerState state = PlayerState.IDLE;
    public VideoStartReason startReason = VideoStartReason.NOT_STARTED;
    public float volume = 1.0f;
    /**
     * Clock time at prepare. The prepared callback subtracts it, so a prepare at 1000 that
     * completes at 1350 gives an initialBufferTime of 350.
     */
    public long prepareStart;
    public long initialBufferTime;
    @Nullable
    public Listener listener;

    public AdVideoView(AdContext context) {
        super(context);
        setSurfaceTextureListener(this);
        // The listeners are registered in the constructor, so they catch the events of the very
        // first prepare.
        this.mediaPlayer.setOnPreparedListener(mp -> {
            this.state = PlayerState.PREPARED;
            this.initialBufferTime = Clock.now() - this.prepareStart;
            if (this.listener != null) {
                this.listener.onPrepared(this);
            }
        });
        this.mediaPlayer.setOnCompletionListener(mp -> {
            this.state = PlayerState.FINISHED;
            if (this.listener != null) {
                this.listener.onCompletion(this);
            }
        });
        this.mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            this.state = PlayerState.ERROR;
            if (this.listener != null) {
                this.listener.onError(this, what);
            }
            // Returning true tells MediaPlayer the error was handled, so it does not also call the
            // completion listener.
            return true;
        });
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public final void prepare(String path) throws IOException {
        this.mediaPlayer.setDataSource(path);
        // setDataSource runs first, so if it throws, neither the state nor prepareStart changes.
        this.state = PlayerState.PREPARING;
        this.prepareStart = Clock.now();
        this.mediaPlayer.prepareAsync();
    }

    /**
     * Does not check the state; as MediaPlayer requires, call it only once the player is prepared,
     * paused or finished.
     */
    public final void start(VideoStartReason reason) {
        this.startReason = reason;
        this.mediaPlayer.start();
        this.state = PlayerState.STARTED;
    }

    public final void pause() {
        // Acts only in STARTED, so a pause in any other state is a no-op.
        if (this.state == PlayerState.STARTED) {
            this.mediaPlayer.pause();
            this.state = PlayerState.PAUSED;
        }
    }

    public final void release() {
        this.mediaPlayer.release();
        this.state = PlayerState.IDLE;
    }

    public final void setVolume(float volume) {
        this.volume = volume;
        this.mediaPlayer.setVolume(volume, volume);
    }

    // The session's controls of the SDK's context that the player plays in.
    public final SessionPlayerControls getPlayerControls() {
        // Casts the view's context, which the constructor takes as an AdContext.
        return ((AdContext) getContext()).getPlayerControls();
    }

    public final PlayerState getState() {
        return this.state;
    }

    public final int getCurrentPosition() {
        // Returns 0 while IDLE or PREPARING, because the MediaPlayer has no position to report
        // yet.
        return this.state == PlayerState.IDLE || this.state == PlayerState.PREPARING ? 0 : this.mediaPlayer.getCurrentPosition();
    }

    public final int getDuration() {
        return this.state == PlayerState.IDLE || this.state == PlayerState.PREPARING ? 0 : this.mediaPlayer.getDuration();
    }

    @Override
    public final boolean isPrepared() {
        // Any state past PREPARING except ERROR counts, so PAUSED and FINISHED both read as
        // prepared.
        return this.state != PlayerState.IDLE && this.state != PlayerState.PREPARING && this.state != PlayerState.ERROR;
    }

    @Override
    public final boolean isPlaying() {
        return this.state == PlayerState.STARTED;
    }

    @Override
    public final int getCurrentPositionInMillis() {
        return getCurrentPosition();
    }

    @Override
    public final long getInitialBufferTime() {
        return this.initialBufferTime;
    }

    @Override
    public final VideoStartReason getVideoStartReason() {
        return this.startReason;
    }

    @Override
    public final float getVolume() {
        return this.volume;
    }

    @Nullable
    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The player gets the surface only when the texture is ready; until then the video has
        // nowhere to draw.
        this.mediaPlayer.setSurface(new Surface(surface));
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
