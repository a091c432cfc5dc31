package com.jalveren.ads.redexgen.core;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.jalveren.ads.AdError;
import com.jalveren.ads.RewardData;
import com.jalveren.ads.internal.protocol.AdErrorType;
import com.jalveren.ads.internal.protocol.AdPlacementType;

import java.io.File;

import org.json.JSONObject;

// The renderer that AdRendererFactory makes for rewarded video ads: it caches the ad's video, reports the
// ad loaded, shows it in the SDK's Activity and hands the Activity's events (RewardedVideoReceiver) and the
// reward server's answer to the loader's listener.
public final class RewardedRenderer implements AdEvent, RewardedVideoEventListener, AdListener {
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

    // Caches the ad's video (the data's "video_url"), then reports the ad loaded.
    public final void load(AdContext context, AdLoader loader, TrackingPayload ad) {
        this.context = context;
        this.loader = loader;
        this.adId = ad.getAdId();
        this.adData = ad.getExtras();
        final String videoUrl = this.adData.optString("video_url");
        final AdCacheRequest cacheRequest = new AdCacheRequest(context);
        cacheRequest.addVideo(new CacheEntryRequest(videoUrl, loader.config.adId, this.adId));
        final Handler handler = new Handler(Looper.getMainLooper());
        cacheRequest.start(new NativeAdsLoadListener() {
            @Override
            public void onLoadSuccess() {
                handler.post(() -> onCached(videoUrl));
            }

            @Override
            public void onLoadComplete() {
                handler.post(() -> loader.eventHandler.notifyError(new AdError2(AdErrorType.CACHE_FAILURE_ERROR,
                        AdErrorType.CACHE_FAILURE_ERROR.getDefaultErrorMessage())));
            }
        }, new CacheListener(loader.config.adId, this.adId));
    }

    private void onCached(String videoUrl) {
        try {
            this.videoFile = AdCacheLoader.getInstance().get(videoUrl);
        } catch (java.io.IOException e) {
            this.videoFile = null;
        }
        this.receiver = new RewardedVideoReceiver(this.adId, this, this);
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.receiver, this.receiver.createIntentFilter());
        this.loader.current = this;
        this.loader.eventHandler.notifyLoaded();
        this.loader.eventHandler.notifySelected(this);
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
        this.loader.eventHandler.notifyImpression(ad);
    }

    @Override
    public final void onRewardedVideoExpired(RewardedRenderer ad) {
        this.loader.eventHandler.notifyError(new AdError2(AdErrorType.ERROR_MESSAGE, RewardedVideoEvent.EXPIRED.name()));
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
        this.loader.eventHandler.notifyError(new AdError2(AdErrorType.adErrorTypeFromCode(error.getErrorCode(), AdErrorType.ERROR_MESSAGE), error.getErrorMessage()));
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
