package com.jalveren.ads.redexgen.core;

import android.net.Uri;
import android.widget.VideoView;

import com.jalveren.ads.internal.protocol.AdPlacementType;

import java.io.IOException;

import org.json.JSONObject;

// The renderer that AdRendererFactory makes for instream ads: it caches the ad's video and sets it on its
// VideoView (VideoSourceBinder), plays and pauses it and tells its listener; that the ad was shown, clicked,
// closed or failed goes over its event bus to the handlers that tell the listener.
public final class InstreamRenderer implements AdEvent {
    public final EventBus eventBus = new EventBus();
    public AdContext adContext;
    public InstreamAdEventListener listener;
    public String adId;
    public Asset media;
    public Uri clickUri;
    public VideoView videoView;
    public boolean shown;
    public PlayerControlListener viewabilityTracker;
    public VolumeTracker volumeTracker;
    public ToggleCallback viewableReporter;

    public static InstreamAdEventListener getListener(InstreamRenderer player) {
        return player.listener;
    }

    public static void setShown(InstreamRenderer player, boolean shown) {
        player.shown = shown;
    }

    // The player's view has been viewable: the ad counts as shown, once.
    public static void onViewabilityChanged(InstreamRenderer player) {
        if (!player.shown) {
            player.eventBus.post(new VisibleEvent());
        }
    }

    public static VideoView getVideoView(InstreamRenderer player) {
        return player.videoView;
    }

    public final Asset getMedia() {
        return this.media;
    }

    // The video's cached file, or its url when it isn't cached.
    public static Uri getVideoUri(InstreamRenderer player) {
        try {
            return AdCacheLoader.getUri(player.media.getUrl());
        } catch (IOException e) {
            player.adContext.getErrorReporter().logWarning(AdCacheRequest.TAG, ErrorCodes.FILE_IO_FAILURE, new AdException(e));
        }
        return Uri.parse(player.media.getUrl());
    }

    // The ad's data: its id, its video's url and the link that a click opens.
    public final void init(AdContext context, InstreamAdEventListener listener, JSONObject data) {
        this.adContext = context;
        this.listener = listener;
        this.adId = data.optString("id");
        this.media = new PrefetchAsset(AssetType.VIDEO, data.optString("video_url"));
        this.clickUri = Uri.parse(data.optString("link"));
        this.eventBus.subscribe(new InstreamShownHandler(this), new InstreamClickHandler(this), new InstreamCloseHandler(this),
                new ErrorEventHandler(this));
        this.videoView = new VideoView(context);
        this.videoView.setOnPreparedListener(player -> this.listener.onLoaded(this));
        this.videoView.setOnCompletionListener(player -> this.listener.onComplete(this));
        this.videoView.setOnErrorListener((player, what, extra) -> {
            this.eventBus.post(new ErrorEvent());
            return true;
        });
        this.videoView.setOnClickListener(view -> click());
        // Half of the view shown makes the ad's impression; shown for PERSISTENT_CHECKBOX_TIME_MS, it is
        // logged as viewable with the media volume it played at.
        this.viewabilityTracker = new PlayerControlListener(this, 0.5, 0, AdViewabilityTracker.CHECK_INTERVAL_MS, false);
        this.viewabilityTracker.track(this.videoView);
        this.volumeTracker = new VolumeTracker(context);
        this.volumeTracker.reportKey = this.adId;
        this.volumeTracker.start();
        this.viewableReporter = new ToggleCallback(this.volumeTracker, 0.5, AdConstants.PERSISTENT_CHECKBOX_TIME_MS,
                AdViewabilityTracker.CHECK_INTERVAL_MS, false);
        this.viewableReporter.track(this.videoView);
        AdCacheRequest request = new AdCacheRequest(context);
        request.addVideo(new CacheEntryRequest(this.media.getUrl(), this.adId, context.getSessionTag()));
        request.start(new VideoSourceBinder(this), new CacheListener(this.adId, context.getSessionTag()));
    }

    public final void play() {
        this.videoView.start();
        this.listener.onPlay(this);
    }

    public final void pause() {
        this.videoView.pause();
        this.listener.onPause(this);
    }

    // A click pauses the video and opens the ad's link.
    private void click() {
        pause();
        this.eventBus.post(new ClickEvent(this.clickUri));
        UriOpener.open(new UriOpener(), this.adContext, this.clickUri, this.adId);
    }

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.INSTREAM;
    }

    @Override
    public final String getAdId() {
        return this.adId;
    }

    // Stops the video and closes the ad.
    @Override
    public final void onDestroy() {
        if (this.videoView != null) {
            this.viewabilityTracker.stop();
            this.viewableReporter.stop();
            this.volumeTracker.stop();
            this.videoView.stopPlayback();
            this.eventBus.post(new CloseEvent());
        }
    }
}
