/*
 * Drives video playback for a native ad inside a MediaViewVideoRenderer. initialize must run
 * first: it attaches to the parent API and installs a mute or unmute events listener chosen by
 * autoplay mode. It then builds the poster plugin, control view, state handler and viewability
 * checker, and adds the plugins to the renderer's first AdPlayer child. bindAd loads an ad's cover
 * image and video URL and starts viewability checks. Window attach, visibility and focus changes
 * all route through updatePlayback, which runs the checker only while the view is visible,
 * attached and focused.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalveren.ads.MediaViewVideoRenderer;
import com.jalveren.ads.internal.api.DefaultMediaViewVideoRendererApi;
import com.jalveren.ads.internal.api.MediaViewVideoRendererApi;
import com.jalveren.ads.internal.settings.AdInternalSettings;
import com.jalveren.proguard.annotations.DoNotStrip;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaViewVideoRendererImpl extends AdComponentViewApiBase implements DefaultMediaViewVideoRendererApi {

    public static byte[] stringTable;

    /**
     * Used only as the tag for debug-build error logs.
     */
    public static final String TAG;

    static {
        initStringTable();
        TAG = MediaViewVideoRendererImpl.class.getSimpleName();
    }

    public PosterImagePlugin imageView;

    public MediaViewVideoRenderer renderer;

    /**
     * Set by onAttachedToWindow and cleared by onDetachedFromWindow; this is one of the three
     * conditions updatePlayback needs.
     */
    public boolean isAttached;

    /**
     * The first AdPlayer child found by initialize, or null if none exists. Each use in this class
     * checks for null first.
     */
    @Nullable
    public AdPlayer videoView;

    /**
     * The checker only holds this handler through a WeakReference, so this field is what keeps the
     * handler reachable.
     */
    @DoNotStrip
    public PlaybackTask videoListener;

    public ViewabilityChecker progressController;

    /**
     * Cleared at the start of each bindAd; otherwise changed only through the static setReady.
     */
    public boolean isReady;

    /**
     * Cleared by bindAd and set true by updatePlayback when the view is hidden while the player is
     * STARTED.
     */
    public boolean hasStarted;

    /**
     * Installed on the video view by bindAd and removed by resetPlayback.
     */
    public final Dismissible inflationListener = new ReadyCallback(this);

    /**
     * These final flag objects are never replaced; helper classes reach them only through the
     * static getters below.
     */
    public final AtomicBoolean isTouchEnabled = new AtomicBoolean(false);

    public final AtomicBoolean isPlaybackPending = new AtomicBoolean(false);

    @Nullable
    public PlaybackListener listener;

    /**
     * Overwritten from the ad in bindAd and set back to DEFAULT by resetPlayback.
     */
    public AutoplayBehavior playbackState = AutoplayBehavior.DEFAULT;

    public ControlView controlView;

    public AdContext videoContainer;

    private VideoEventsListener createRendererListener(MediaViewVideoRendererApi api) {
        return new UnmuteListener(this, api);
    }

    private VideoEventsListener createDefaultListener(MediaViewVideoRendererApi api) {
        return new MuteListener(this, api);
    }

    private PlaybackTask createEventHandler() {
        return new VideoStateHandler(this);
    }

    private ViewabilityChecker createProgressController() {
        // Reads renderer, videoListener and videoContainer, so it must run after all three are
        // assigned, as initialize does.
        return new ViewabilityChecker(renderer, 50, true, new WeakReference<PlaybackTask>(videoListener), videoContainer);
    }

    private void setInflationListener() {
        // The cast assumes the player's video view is an InflatableVideoView.
        if (videoView != null) {
            ((InflatableVideoView) videoView.getVideoView()).setViewImplInflationListener(inflationListener);
        }
    }

    private void setTouchListener() {
        if (videoView != null) {
            videoView.getVideoView().setOnTouchListener(new VideoTouchListener(this));
        }
    }

    private void clearInflationListener() {
        if (videoView != null) {
            ((InflatableVideoView) videoView.getVideoView()).setViewImplInflationListener(null);
        }
    }

    private boolean isPlaybackAllowed() {
        // No player, or a player whose playback has completed, always blocks playback. Otherwise
        // only ON or DEFAULT allow it.
        if (videoView == null || videoView.getState() == PlayerState.PLAYBACK_COMPLETED) {
            return false;
        }
        return playbackState == AutoplayBehavior.ON || playbackState == AutoplayBehavior.DEFAULT;
    }

    private void updatePlayback() {
        // All three must hold for checks to run; for example, a visible and focused view that has
        // been detached still stops them.
        if (renderer.getVisibility() == View.VISIBLE && isAttached && renderer.hasWindowFocus()) {
            progressController.startChecking();
            return;
        }

        // Remember that the video was playing before it got hidden
        if (videoView != null && videoView.getState() == PlayerState.STARTED) {
            hasStarted = true;
        }

        // Reached whenever any of the three conditions fails.
        progressController.stopChecking();
    }

    private void resetPlayback() {
        playbackState = AutoplayBehavior.DEFAULT;
        // Removes the listener that bindAd installed, so it no longer receives inflation events.
        clearInflationListener();
    }

    private void bindAd(NativeAdImpl nativeAd, @Nullable final PlaybackListener adListener) {
        // Flags are reset before rebinding so that state from a previous ad does not carry over.
        isReady = false;
        hasStarted = false;
        listener = adListener;

        setInflationListener();

        String nativeAdImageUrl = null;
        // A null ad or a missing cover image passes a null URL to the poster plugin.
        if (nativeAd != null && nativeAd.getAdCoverImage() != null) {
            nativeAdImageUrl = nativeAd.getAdCoverImage().getUrl();
        }

        imageView.setImage(nativeAdImageUrl, new PlaybackStateListener(this), new VisibilityListenerA(this, nativeAd));
        // The video URL is set only when both a player and ad data exist. readyListener is
        // assigned first, so the player already holds it when the URL is applied.
        if (videoView != null && nativeAd.getAdData() != null) {
            videoView.readyListener = new ReadyListener(this, nativeAd);
            videoView.setVideoUrl(nativeAd.getAdData().getVideoUrl());
        }

        playbackState = nativeAd.getVideoAutoplayBehavior();
        controlView.setPlayAccessibilityLabel(nativeAd.getPlayAccessibilityLabel());
        controlView.setPauseAccessibilityLabel(nativeAd.getPauseAccessibilityLabel());
        // Starts checks unconditionally, even if updatePlayback last stopped them.
        progressController.startChecking();
    }

    private void dispatchEvent(VideoStartReason videoStartReason) {
        if (videoView != null) {
            // Playback is delegated to the player. Without one, the request is dropped and only
            // debug builds log it.
            videoView.play(videoStartReason, 24);
        } else if (AdInternalSettings.isDebugBuild()) {
            Log.e(TAG, decodeString(0, 42, 109));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        updatePlayback();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttached = false;
        updatePlayback();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updatePlayback();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        updatePlayback();
    }

    /**
     * Call once before bindAd; later methods rely on the objects built here.
     */
    public final void initialize(Context context, MediaViewVideoRenderer mediaViewVideoRenderer, MediaViewVideoRendererApi mediaViewVideoRendererApi, int mediaAutoplayMode) {
        ((AdComponentViewApiBase) mediaViewVideoRendererApi.getAdComponentViewApi()).attachChildApi(this);

        VideoEventsListener videoEventsListener;
        // Only modes 0 and 1 are accepted: 0 selects the mute listener and 1 the unmute listener.
        // Any other value throws before any view state is built.
        switch (mediaAutoplayMode) {
            case 0:
                videoEventsListener = createDefaultListener(mediaViewVideoRendererApi);
                break;
            case 1:
                videoEventsListener = createRendererListener(mediaViewVideoRendererApi);
                break;
            default:
                throw new IllegalArgumentException(decodeString(42, 30, 3));
        }

        ((MediaViewVideoRendererApiImpl) mediaViewVideoRendererApi).setVideoEventsListener(videoEventsListener);

        // The order matters: videoContainer must exist before the poster plugin and control view,
        // and the checker must be created last.
        videoContainer = AdImageLoaderFactory.create(context);
        renderer = mediaViewVideoRenderer;
        imageView = new PosterImagePlugin(videoContainer);
        videoListener = createEventHandler();
        progressController = createProgressController();

        float density = ViewUtils.density;
        // Dimensions are scaled by screen density and truncated. At density 2.0 this gives 4 and
        // 50 px; at 1.5 it gives 3 and 37 px.
        int marginInPx = (int) (2.0F * density);
        int paddingInPx = (int) (25.0F * density);

        controlView = new ControlView(videoContainer);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // The left and bottom edges get the small margin, and the top and right edges get the
        // larger padding, keeping the controls in the bottom-left corner.
        controlView.setPadding(
            marginInPx,
            paddingInPx,
            paddingInPx,
            marginInPx);
        controlView.setLayoutParams(layoutParams);

        // Only the first AdPlayer child is used; the search stops there.
        for (int i = 0; i < renderer.getChildCount(); i++) {
            View childAt = renderer.getChildAt(i);
            if (childAt instanceof AdPlayer) {
                videoView = (AdPlayer) childAt;
                break;
            }
        }

        // Without a player, neither plugin is attached and only debug builds log the problem.
        if (videoView == null) {
            if (AdInternalSettings.isDebugBuild()) {
                Log.e(TAG, decodeString(72, 36, 19));
            }
        } else {
            videoView.addPlugin(imageView);
            videoView.addPlugin(controlView);
        }

        // The first check runs with no delay and later checks run at a fixed interval of 250.
        progressController.setInitialCheckDelay(0);
        progressController.setCheckInterval(250);

        // The chosen listener is invoked once at the end of setup, and then the touch listeners
        // are installed.
        videoEventsListener.onVolumeChanged();
        onPrepared();
    }

    public static PlaybackListener getListener(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        return mediaViewVideoRendererImpl.listener;
    }

    public static AdPlayer getAdPlayer(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        return mediaViewVideoRendererImpl.videoView;
    }

    public static MediaViewVideoRenderer getMediaView(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        return mediaViewVideoRendererImpl.renderer;
    }

    public static AtomicBoolean getPlaybackPendingFlag(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        return mediaViewVideoRendererImpl.isPlaybackPending;
    }

    public static AtomicBoolean getTouchEnabledFlag(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        return mediaViewVideoRendererImpl.isTouchEnabled;
    }

    public static void resetPlaybackState(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        mediaViewVideoRendererImpl.resetPlayback();
    }

    public static void loadAd(MediaViewVideoRendererImpl mediaViewVideoRendererImpl, NativeAdImpl nativeAdImpl, PlaybackListener adListener) {
        mediaViewVideoRendererImpl.bindAd(nativeAdImpl, adListener);
    }

    public static void forwardEvent(MediaViewVideoRendererImpl mediaViewVideoRendererImpl, VideoStartReason videoStartReason) {
        mediaViewVideoRendererImpl.dispatchEvent(videoStartReason);
    }

    public static boolean hasStarted(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        return mediaViewVideoRendererImpl.hasStarted;
    }

    public static boolean isReady(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        return mediaViewVideoRendererImpl.isReady;
    }

    public static boolean checkPlaybackAllowed(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        return mediaViewVideoRendererImpl.isPlaybackAllowed();
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setHasStarted(MediaViewVideoRendererImpl mediaViewVideoRendererImpl, boolean hasStarted) {
        mediaViewVideoRendererImpl.hasStarted = hasStarted;
        return hasStarted;
    }

    public static boolean setReady(MediaViewVideoRendererImpl mediaViewVideoRendererImpl, boolean isReady) {
        mediaViewVideoRendererImpl.isReady = isReady;
        return isReady;
    }

    public final void onPrepared() {
        // The renderer always gets a touch listener; the player's video view gets one only when a
        // player exists.
        renderer.setOnTouchListener(new RendererTouchListener(this));
        setTouchListener();
    }

    // Decodes a slice of the string table with the given key
    public static String decodeString(int offset, int length, int key) {
        // Slices (0, 42), (42, 30) and (72, 36) run end to end, and 72 + 36 = 108 exactly fills
        // the table.
        byte[] bytes = Arrays.copyOfRange(stringTable, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // Shifts each byte down by key plus 4, wrapping to a byte, before building a String
            // with the default charset.
            bytes[index] = (byte) (bytes[index] - key - 4);
        }
        return new String(bytes);
    }

    public static void initStringTable() {
        stringTable = new byte[108];
    }
}
