package com.jalveren.ads.redexgen.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.jalveren.ads.AdError;
import com.jalveren.ads.RewardData;
import com.jalveren.ads.internal.protocol.AdErrorType;
import com.jalveren.ads.internal.protocol.AdPlacementType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// The renderer that AdRendererFactory makes for rewarded video ads: it caches the ad's video, icon and
// images through the ad's AdSession, reports the ad loaded when the session's load task says so, logs the
// play when the video plays on screen (PlayStartListener), shows it in the SDK's Activity and hands the
// Activity's events (RewardedVideoReceiver) and the reward server's answer to the loader's listener. Its
// load ends in an error when its resources aren't cached within the slot's timeout.
public final class RewardedRenderer implements AdEvent, RewardedVideoEventListener, AdListener, AdEventCallback,
        AdSession.Callbacks {
    public String adId;
    public AdContext context;
    public AdLoader loader;
    public JSONObject adData;
    @Nullable
    public RewardData rewardData;
    @Nullable
    public File videoFile;
    @Nullable
    public RewardedVideoReceiver receiver;
    @Nullable
    public AdSession session;
    @Nullable
    public PlayCallback playCallback;

    // Caches the ad's video, icon and images (its session's resources, PlayableResourceQueuer); then the
    // session's load task (SessionLoadedTask) logs the load and tells this renderer the ad loaded.
    public final void load(AdContext context, AdLoader loader, TrackingPayload ad) {
        this.context = context;
        this.loader = loader;
        this.adId = ad.getAdId();
        this.adData = ad.getExtras();
        JSONObject icon = optObject(this.adData, "icon");
        JSONObject image = optObject(this.adData, "image");
        JSONArray imageUrls = this.adData.optJSONArray("images");
        List<String> images = new ArrayList<>();
        for (int i = 0; imageUrls != null && i < imageUrls.length(); i++) {
            images.add(imageUrls.optString(i));
        }
        this.session = new AdSession(context, loader.config.adId, new AdIcon(icon.optString("url", null), -1, -1),
                new AdSession.AdInfo(this.adData.optString("token"), null, new AdSession.Media(this.adData.optString("video_url"),
                        (int) getDuration(), image.optString("url", null), image.optInt("width", -1), image.optInt("height", -1)),
                        new AdSession.Images(images)), new AdSession.Host(this), context.getEventLogger(), null);
        this.session.listener = this;
        this.playCallback = new PlayStartListener(this.session);
        final AdCacheRequest cacheRequest = new AdCacheRequest(context);
        PlayableResourceQueuer.queuePlayableResources(cacheRequest, this.session);
        final Handler handler = AdSession.getHandler(this.session);
        // Not cached within the slot's timeout, the load ends in the session's error (PlayerErrorForwarder).
        final TimeoutListener timeout = new PlayerErrorForwarder(this.session);
        handler.postDelayed(timeout::onTimeout, loader.slot.getTiming().getRequestTimeoutMs());
        cacheRequest.start(new NativeAdsLoadListener() {
            @Override
            public void onLoadSuccess() {
                handler.removeCallbacksAndMessages(null);
                handler.post(new SessionLoadedTask(session));
            }

            @Override
            public void onLoadComplete() {
                handler.removeCallbacksAndMessages(null);
                handler.post(() -> {
                    if (!AdSession.getStateTracker(session).isDone()) {
                        loader.eventHandler.notifyError(new InternalAdError(AdErrorType.CACHE_FAILURE_ERROR,
                                AdErrorType.CACHE_FAILURE_ERROR.getDefaultErrorMessage()));
                    }
                });
            }
        }, new CacheListener(loader.config.adId, this.adId));
    }

    private static JSONObject optObject(JSONObject data, String key) {
        return data.optJSONObject(key) == null ? new JSONObject() : data.optJSONObject(key);
    }

    // The session's events: loaded (its resources cached and its load logged), or its error.
    @Override
    public final void onAdEvent(AdEventData event) {
        if (event.getType() != ErrorCode.LOADED) {
            this.loader.eventHandler.notifyError(new InternalAdError(AdErrorType.ERROR_MESSAGE, event.getType().name()));
            return;
        }
        try {
            this.videoFile = AdCacheLoader.getInstance().get(this.session.getAdInfo().getMedia().getVideoUrl());
        } catch (java.io.IOException e) {
            this.videoFile = null;
        }
        this.receiver = new RewardedVideoReceiver(this.adId, this, this);
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.receiver, this.receiver.createIntentFilter());
        this.loader.current = this;
        this.loader.eventHandler.notifyLoaded();
        this.loader.eventHandler.notifySelected(this);
    }

    // The load and the play are logged by the session itself: the rewarded ad adds nothing to them.
    @Override
    public final void onLoadLogged() {
    }

    @Override
    public final void onPlayStarted() {
    }

    public final void setRewardData(RewardData rewardData) {
        this.rewardData = rewardData;
    }

    public final String getAdData() {
        return this.adData.toString();
    }

    public final long getDuration() {
        return this.adData.optLong("duration_ms", -1L);
    }

    // Shows the ad's video in the SDK's Activity.
    public final void show(int orientation) {
        Intent intent = new Intent(this.context, AdHost.class);
        intent.putExtra(AdHost.EXTRA_AD_ID, this.adId);
        intent.putExtra(File.class.getName(), this.videoFile == null ? null : this.videoFile.getPath());
        intent.putExtra(RewardedVideoAdConfig.class.getName(), this.adData.optInt("reward_seconds"));
        intent.putExtra(RewardedVideoShowConfigImpl.class.getName(), orientation);
        intent.putExtra(Uri.class.getName(), this.adData.optString("link", null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSession.getStateTracker(this.session).active = true;
        this.context.startActivity(intent);
    }

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.REWARDED_VIDEO;
    }

    @Override
    public final String getAdId() {
        return this.adId;
    }

    @Override
    public final void onDestroy() {
        if (this.receiver != null) {
            LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    @Override
    public final void onRewardedVideoImpression(RewardedRenderer ad) {
        this.playCallback.onPlay();
        this.loader.eventHandler.notifyImpression(ad);
    }

    @Override
    public final void onRewardedVideoClicked(RewardedRenderer ad) {
        this.loader.eventHandler.notifyClicked();
    }

    @Override
    public final void onRewardedVideoExpired(RewardedRenderer ad) {
        this.loader.eventHandler.notifyError(new InternalAdError(AdErrorType.ERROR_MESSAGE, RewardedVideoEvent.EXPIRED.name()));
    }

    @Override
    public final void onRewardedVideoShown(RewardedRenderer ad) {
    }

    @Override
    public final void onRewardedVideoStarted(RewardedRenderer ad) {
    }

    // The video has played to its end: the reward server is asked to grant the reward.
    @Override
    public final void onRewardedVideoCompleted(RewardedRenderer ad) {
        this.loader.eventHandler.notifyRewardedVideoCompleted();
        new RewardUrlFetcher(this.context, this,
                RewardUrlFetcher.buildRewardUrl(this.rewardData, this.adId, this.context.getSession().getName()), null).fetch();
    }

    @Override
    public final void onRewardedVideoLoaded(RewardedRenderer ad) {
    }

    @Override
    public final void onRewardedVideoFailed(RewardedRenderer ad, AdError error) {
        this.loader.eventHandler.notifyError(new InternalAdError(AdErrorType.adErrorTypeFromCode(error.getErrorCode(), AdErrorType.ERROR_MESSAGE), error.getErrorMessage()));
    }

    @Override
    public final void onRewardedVideoActivityDestroyed() {
        this.loader.eventHandler.notifyRewardedVideoActivityDestroyed();
    }

    @Override
    public final void onRewardedVideoClosed() {
        this.loader.eventHandler.notifyRewardedVideoClosed();
    }

    @Override
    public final void onRewardServerSuccess() {
        this.loader.eventHandler.notifyRewardServerSuccess();
    }

    @Override
    public final void onRewardServerFailed() {
        this.loader.eventHandler.notifyRewardServerFailed();
    }
}
