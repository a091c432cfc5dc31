/*
 * Keeps the player's state in step with the video view. The state is IDLE until the video is
 * prepared, STARTED on play, PAUSED on pause, PLAYBACK_COMPLETED at the end, and IDLE again after
 * stopPlayback. Pause and completion are posted on the event bus, and the pause and complete
 * handlers subscribed in the constructor pass them to the listener. Play and volume changes call
 * the listener directly. The volume is stored so it can be applied to the media player whenever
 * that player is prepared.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.UUID;

// A media view's video player: the video surface with its plugins (poster, controls) laid over it. It posts
// its events on its bus for the plugins and tells its listener (its ready listener once the video is prepared);
// the full-screen video reaches it through its AdPlayerReceiver while it is attached.
public class AdPlayer extends RelativeLayout {
    public final InflatableVideoView videoView;
    public final EventBus eventBus = new EventBus();
    /**
     * A random UUID made once for each player instance.
     */
    public final String uniqueId = UUID.randomUUID().toString();
    public final AdPlayerReceiver receiver;
    /**
     * onPrepared moves only an IDLE player to PREPARED, so a player that is already STARTED stays
     * STARTED.
     */
    public PlayerState state = PlayerState.IDLE;
    /**
     * Stored here because the MediaPlayer only exists after preparation, and both setVolume and
     * onPrepared apply this value.
     */
    public float volume = 1.0f;
    /**
     * Set by onPrepared and null until then, so before that setVolume only stores the value.
     */
    @Nullable
    public MediaPlayer mediaPlayer;
    @Nullable
    public AdPlayerListener listener;
    /**
     * The pending start while the window lacks focus. play removes any earlier one before it adds
     * a new one.
     */
    @Nullable
    public WindowFocusListener focusListener;
    /**
     * Told by onPrepared after the stored volume has been applied.
     */
    @Nullable
    public AdPlayerReadyListener readyListener;

    public AdPlayer(Context context) {
        super(context);
        this.receiver = new AdPlayerReceiver(this, context);
        this.videoView = new InflatableVideoView(context);
        this.videoView.setOnPreparedListener(this::onPrepared);
        this.videoView.setOnCompletionListener(player -> onCompletion());
        addView(this.videoView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnTouchListener(new AdTouchListener(this));
        // The pause and complete handlers turn bus events into listener calls. The close handler
        // takes the CloseEvent that sendEvent posts.
        this.eventBus.subscribe(new AdPlayerPauseHandler(this), new AdPlayerCompleteHandler(this), new CloseEventHandler(this));
    }

    /**
     * Lets the bus handlers reach the listener. It may be null, so they check before calling it.
     */
    public static AdPlayerListener getListener(AdPlayer adPlayer) {
        return adPlayer.listener;
    }

    @Nullable
    public final AdPlayerListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable AdPlayerListener listener) {
        this.listener = listener;
    }

    public final InflatableVideoView getVideoView() {
        return this.videoView;
    }

    public final EventBus getEventBus() {
        return this.eventBus;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final PlayerState getState() {
        return this.state;
    }

    /**
     * Only the state is stored; the reason is not kept.
     */
    public final void setState(PlayerState state, int reason) {
        this.state = state;
    }

    // The video's cached file when the ad cached it, else its url (AdCacheLoader.getUri).
    public final void setVideoUrl(@Nullable String url) {
        // A null url leaves the video view's current source unchanged.
        if (url == null) {
            return;
        }
        Uri uri;
        try {
            uri = AdCacheLoader.getUri(url);
        } catch (IOException e) {
            // If the cache lookup throws, the url itself is parsed and used as the source.
            uri = Uri.parse(url);
        }
        this.videoView.setVideoURI(uri);
    }

    public final void addPlugin(VideoChildView plugin) {
        // Added after the video view, so the plugin is drawn over the video, and only then given
        // this player.
        addView(plugin);
        plugin.attach(this);
    }

    // Out of the window's focus the video starts once the window has it (WindowFocusListener).
    public final void play(VideoStartReason reason, int flags) {
        // Drops any earlier pending start first, so only the reason of the latest call is used
        // when focus returns.
        if (this.focusListener != null) {
            getViewTreeObserver().removeOnWindowFocusChangeListener(this.focusListener);
            this.focusListener = null;
        }
        // Without window focus nothing starts now and the state is left as it is.
        if (!hasWindowFocus()) {
            this.focusListener = new WindowFocusListener(this, reason);
            getViewTreeObserver().addOnWindowFocusChangeListener(this.focusListener);
            return;
        }
        this.videoView.start();
        // Sets STARTED and posts a VisibleEvent for the plugins before the listener hears onPlay.
        this.state = PlayerState.STARTED;
        this.eventBus.post(new VisibleEvent());
        if (this.listener != null) {
            this.listener.onPlay();
        }
    }

    public final void pause() {
        // Only a started video pauses. In any other state the call does nothing and no PauseEvent
        // is posted.
        if (this.state != PlayerState.STARTED) {
            return;
        }
        this.videoView.pause();
        this.state = PlayerState.PAUSED;
        // The PauseEvent carries the position at which the video stopped.
        this.eventBus.post(new PauseEvent(this.videoView.getCurrentPosition()));
    }

    // A click on a label over the video (ClickableLabelView) closes it.
    public final void sendEvent(EventType type) {
        // Any other event type is ignored.
        if (type == EventType.CLICK) {
            this.eventBus.post(new CloseEvent());
        }
    }

    public final void setProgress(int position) {
        // Seeks only; the state is not changed.
        this.videoView.seekTo(position);
    }

    public final void stopPlayback() {
        this.videoView.stopPlayback();
        this.state = PlayerState.IDLE;
    }

    public final float getVolume() {
        return this.volume;
    }

    public final void setVolume(float volume) {
        this.volume = volume;
        // Before preparation only the stored value changes, and onPrepared applies it later. The
        // listener is told in both cases.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(volume, volume);
        }
        if (this.listener != null) {
            this.listener.onVolumeChange();
        }
    }

    private void onPrepared(MediaPlayer player) {
        // Keeps the MediaPlayer for later volume changes and applies the stored volume to it.
        this.mediaPlayer = player;
        if (this.state == PlayerState.IDLE) {
            this.state = PlayerState.PREPARED;
        }
        player.setVolume(this.volume, this.volume);
        // Dismisses the view's inflation listener when one is set, then tells the ready listener.
        if (this.videoView.inflationListener != null) {
            this.videoView.inflationListener.dismiss();
        }
        if (this.readyListener != null) {
            this.readyListener.onReady();
        }
    }

    private void onCompletion() {
        // Completion always sets PLAYBACK_COMPLETED; the CompleteEvent reaches the listener
        // through AdPlayerCompleteHandler.
        this.state = PlayerState.PLAYBACK_COMPLETED;
        this.eventBus.post(new CompleteEvent());
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The receiver is registered only while the view is attached, and it is unregistered
        // before the view leaves the window.
        this.receiver.register();
    }

    @Override
    protected final void onDetachedFromWindow() {
        this.receiver.unregister();
        super.onDetachedFromWindow();
    }
}
