/*
 * Holds one playable ad's data together with the state that its load and play tasks share: a
 * per-ad StateTracker, a main-thread Handler, the video view and the event listener. Other classes
 * reach this state through the static accessors rather than the instance getters. The video view
 * and the listener start out null and are set from outside. Errors all go through reportError,
 * which first drops everything pending on the handler and then sends ErrorCode.ERROR to the
 * listener, if one is set.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.Map;

// One playable ad (the rewarded video that RewardedRenderer loads): its data (icon, media, images, token),
// the tracker of its load and play, and the listener of its events (AdEventCallback). Its resources are
// queued by PlayableResourceQueuer; the load task (SessionLoadedTask), the play callback (PlayStartListener) and
// the player's error (PlayerErrorForwarder) read it.
public final class AdSession {
    // What the session tells its owner besides its events: that it was played or its load logged.
    public interface Callbacks {
        void onPlayStarted();

        void onLoadLogged();
    }

    /**
     * Wraps the Callbacks that the session's owner receives; getAdContext returns this holder, not
     * a context.
     */
    public static final class Host {
        public final Callbacks callbacks;

        public Host(Callbacks callbacks) {
            this.callbacks = callbacks;
        }

        public final Callbacks getCallbacks() {
            return this.callbacks;
        }
    }

    // Whether the ad's load was logged, and whether it plays on screen.
    public static final class StateTracker {
        /**
         * Only markDone sets it, and nothing shown here clears it, so once a session is done it
         * stays done.
         */
        public boolean done;
        /**
         * isActive returns this flag alone; its Context argument has no effect on the result.
         */
        public boolean active;

        public final boolean isDone() {
            return this.done;
        }

        public final void markDone() {
            this.done = true;
        }

        public final boolean isActive(Context context) {
            return this.active;
        }
    }

    /**
     * The video's url and running time, a still image's url, and the size that the AdDimensions
     * getters report.
     */
    public static final class Media implements AdDimensions {
        public final String videoUrl;
        public final int videoTime;
        public final String imageUrl;
        public final int width;
        public final int height;

        public Media(String videoUrl, int videoTime, String imageUrl, int width, int height) {
            this.videoUrl = videoUrl;
            this.videoTime = videoTime;
            this.imageUrl = imageUrl;
            this.width = width;
            this.height = height;
        }

        public final String getVideoUrl() {
            return this.videoUrl;
        }

        public final int getVideoTime() {
            return this.videoTime;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        @Override
        public final int getWidth() {
            return this.width;
        }

        @Override
        public final int getHeight() {
            return this.height;
        }
    }

    public static final class Images {
        public final List<String> urls;

        public Images(List<String> urls) {
            this.urls = urls;
        }

        public final List<String> getUrls() {
            return this.urls;
        }
    }

    public static final class AdInfo {
        public final String token;
        public final Map<String, String> extras;
        public final Media media;
        public final Images images;

        public AdInfo(String token, Map<String, String> extras, Media media, Images images) {
            this.token = token;
            this.extras = extras;
            this.media = media;
            this.images = images;
        }

        public final String getToken() {
            return this.token;
        }

        public final Map<String, String> getExtras() {
            return this.extras;
        }

        public final Media getMedia() {
            return this.media;
        }

        public final Images getImages() {
            return this.images;
        }
    }

    public final Context context;
    public final String placementId;
    public final AdIcon icon;
    public final AdInfo adInfo;
    public final Host host;
    public final EventLogger eventLogger;
    public final EventTracker eventTracker;
    /**
     * Made fresh for each session, so one ad's done flag never affects another ad.
     */
    public final StateTracker stateTracker = new StateTracker();
    public final Map<String, String> trackingData;
    /**
     * Bound to the main looper. reportError clears all of its callbacks and messages (null token),
     * so any work posted here for this session is dropped on error.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until it is set from outside. isPrepared checks for null, but preparePlayback and
     * replay dereference it, so call those two only once the view is set.
     */
    @Nullable
    public AdVideoView videoView;
    @Nullable
    public AdEventCallback listener;
    /**
     * replay clears it before restarting the video.
     */
    public boolean paused;

    public AdSession(Context context, String placementId, AdIcon icon, AdInfo adInfo, Host host, EventLogger eventLogger, Map<String, String> trackingData) {
        this.context = context;
        this.placementId = placementId;
        this.icon = icon;
        this.adInfo = adInfo;
        this.host = host;
        this.eventLogger = eventLogger;
        // The tracker is built from the ad's token and the same logger that the session keeps.
        this.eventTracker = new EventTracker(adInfo.getToken(), eventLogger);
        this.trackingData = trackingData;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final AdIcon getIcon() {
        return this.icon;
    }

    public final AdInfo getAdInfo() {
        return this.adInfo;
    }

    public static AdInfo getAdInfo(AdSession session) {
        return session.adInfo;
    }

    @Nullable
    public static AdVideoView getVideoView(AdSession session) {
        return session.videoView;
    }

    public static Handler getHandler(AdSession session) {
        return session.handler;
    }

    public static EventTracker getEventBus(AdSession session) {
        return session.eventTracker;
    }

    public static Host getAdContext(AdSession session) {
        return session.host;
    }

    public static StateTracker getStateTracker(AdSession session) {
        return session.stateTracker;
    }

    public static Map<String, String> getTrackingData(AdSession session) {
        return session.trackingData;
    }

    public static EventLogger getEventLogger(AdSession session) {
        return session.eventLogger;
    }

    @Nullable
    public static AdEventCallback getListener(AdSession session) {
        return session.listener;
    }

    public static boolean isPaused(AdSession session) {
        return session.paused;
    }

    /**
     * False while no view is set, and also while the player is idle, preparing or in error.
     */
    public static boolean isPrepared(AdSession session) {
        return session.videoView != null && session.videoView.isPrepared();
    }

    /**
     * Starts an async prepare of the media's video url. An IOException from setting the source
     * becomes a reportError; String.valueOf turns a null exception message into the text "null".
     */
    public static void preparePlayback(AdSession session) {
        try {
            session.videoView.prepare(session.adInfo.getMedia().getVideoUrl());
        } catch (java.io.IOException e) {
            reportError(session, String.valueOf(e.getMessage()));
        }
    }

    // Played again from the start after a pause.
    public static void replay(AdSession session) {
        session.paused = false;
        // Seeks to 0 before start, so the replay begins at the first frame; the view then records
        // USER_STARTED as its start reason.
        session.videoView.mediaPlayer.seekTo(0);
        session.videoView.start(VideoStartReason.USER_STARTED);
    }

    // The load waited too long: its error, and a load task that comes later does nothing.
    public static void handleTimeout(AdSession session) {
        // The done flag is set before the error goes out, so anything that checks isDone while the
        // error is handled already sees it.
        session.stateTracker.markDone();
        reportError(session, null);
    }

    public static void reportError(AdSession session, @Nullable String message) {
        // Clears pending work first, then notifies. With no listener set, an error only cancels
        // what was posted on the handler.
        session.handler.removeCallbacksAndMessages(null);
        if (session.listener != null) {
            session.listener.onAdEvent(ErrorCode.ERROR.getCode());
        }
    }
}
