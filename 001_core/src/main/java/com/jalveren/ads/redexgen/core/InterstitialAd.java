package com.jalveren.ads.redexgen.core;

import android.content.Intent;

import com.jalveren.ads.AdError;
import com.jalveren.ads.internal.protocol.AdPlacementType;

import org.json.JSONObject;

import java.util.UUID;

// The renderer that AdRendererFactory makes for interstitial ads: it keeps the ad's data, hears the
// full-screen Activity's events (local broadcasts, by the ad's id) and starts that Activity to show it.
public final class InterstitialAd implements AdEvent {
    public String adId;
    public AdContext context;
    public JSONObject adData;
    public InterstitialBroadcastReceiver receiver;

    public final void load(AdContext context, TrackingPayload ad, InterstitialAdListener listener) {
        this.context = context;
        this.adId = UUID.randomUUID().toString();
        this.adData = ad.getExtras();
        this.receiver = new InterstitialBroadcastReceiver(context, this.adId, this, listener);
        this.receiver.register();
        // A playable ad is shown once its playable content is cached (PlayableAdLoader); the listener hears of it on
        // the main thread, guarded (VoidCallbackTask).
        FullscreenAdData data = FullscreenAdData.fromJson(this.adData);
        if (data.getAdInfo().getCreative().getPlayableData() != null) {
            PlayableAdLoader.loadPlayableAd(context, data, false, new AdLoadListener() {
                @Override
                public void onSuccess() {
                    UiThreadPoster.handler.post(new VoidCallbackTask(() -> listener.onAdLoaded(InterstitialAd.this)));
                }

                @Override
                public void onError(AdError adError) {
                    UiThreadPoster.handler.post(new VoidCallbackTask(() -> listener.onAdFailed(InterstitialAd.this, adError)));
                }
            });
            return;
        }
        listener.onAdLoaded(this);
    }

    public final void show() {
        Intent intent = new Intent(this.context, AdHost.class);
        intent.putExtra(AdHost.EXTRA_AD_ID, this.adId);
        intent.putExtra(AdHost.EXTRA_AD_DATA, this.adData.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.INTERSTITIAL;
    }

    @Override
    public final String getAdId() {
        return this.adId;
    }

    @Override
    public final void onDestroy() {
        if (this.receiver != null) {
            this.receiver.unregister();
        }
    }
}
