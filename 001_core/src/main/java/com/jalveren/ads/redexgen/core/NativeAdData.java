/*
 * Holds a native ad's id, context and JSON extras, and each getter reads its key from that JSON
 * afresh. A missing key gives the opt* default: an empty string, -1 for the duration, false for
 * the flags. init must run before onImpression or onClick, since it sets the context they log
 * through. The impression is reported at most once per object through impressionLogged, while
 * every click is logged. destroy only drops the listener, so later events are still logged but no
 * longer reported.
 */
package com.jalveren.ads.redexgen.core;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalveren.ads.internal.protocol.AdPlacementType;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

// The renderer that AdRendererFactory makes for native ads: one ad's assets, read from the ad's data, and its
// impression and click, which it logs and tells its listener.
public class NativeAdData implements AdEvent {
    public String adId;
    public AdContext context;
    @Nullable
    public NativeAdListener listener;
    public JSONObject data = new JSONObject();
    @Nullable
    public List<NativeAdImpl> childAds;
    public boolean impressionLogged;

    // Reads the ad's data and tells the listener that the ad has loaded.
    public final void init(AdContext context, TrackingPayload ad, NativeAdListener listener) {
        this.context = context;
        this.adId = ad.getAdId();
        this.data = ad.getExtras();
        this.listener = listener;
        // The listener hears onAdLoaded synchronously, inside init, after every field is set.
        listener.onAdLoaded(this);
    }

    public final void setListener(@Nullable NativeAdListener listener) {
        this.listener = listener;
    }

    public final String getTitle() {
        return this.data.optString("title");
    }

    public final String getBody() {
        return this.data.optString("body");
    }

    public final String getCallToAction() {
        return this.data.optString("call_to_action");
    }

    public final String getAdvertiserName() {
        // Falls back to the title when advertiser_name is missing: {"title": "Shop"} gives "Shop".
        return this.data.optString("advertiser_name", getTitle());
    }

    public final String getSponsoredTranslation() {
        return this.data.optString("sponsored_translation");
    }

    public final String getAdChoicesText() {
        return this.data.optString("ad_choices_text");
    }

    public final String getAdChoicesLinkUrl() {
        return this.data.optString("ad_choices_link_url");
    }

    public final String getClickUrl() {
        return this.data.optString("click_url");
    }

    @Nullable
    public final AdIcon getIcon() {
        return AdIcon.fromJson(this.data.optJSONObject("icon"));
    }

    @Nullable
    public final AdIcon getCoverImage() {
        return AdIcon.fromJson(this.data.optJSONObject("image"));
    }

    @Nullable
    public final AdIcon getAdChoicesIcon() {
        return AdIcon.fromJson(this.data.optJSONObject("ad_choices_icon"));
    }

    public final String getVideoUrl() {
        return this.data.optString("video_url");
    }

    public final long getVideoDuration() {
        // -1 when video_duration_ms is missing or not a number.
        return this.data.optLong("video_duration_ms", -1L);
    }

    public final AutoplayBehavior getVideoAutoplayBehavior() {
        return AutoplayBehavior.fromValue(this.data.optString("video_autoplay_behavior"));
    }

    public final String getPlayAccessibilityLabel() {
        return this.data.optString("play_accessibility_label");
    }

    public final String getPauseAccessibilityLabel() {
        return this.data.optString("pause_accessibility_label");
    }

    @Nullable
    public final List<NativeAdImpl> getChildAds() {
        // Only ever set from outside this class through the public field; null until then.
        return this.childAds;
    }

    public final boolean shouldHideAdChoices() {
        return this.data.optBoolean("hide_ad_choices");
    }

    public final boolean forceShowAdChoices() {
        return this.data.optBoolean("force_show_ad_choices");
    }

    // The ad's view has been viewable: logged once.
    public final void onImpression() {
        // Repeated viewability reports after the first are ignored, so the log and the listener
        // each see one impression.
        if (this.impressionLogged) {
            return;
        }
        this.impressionLogged = true;
        // Logged with an empty map of extra data.
        this.context.getEventLogger().logImpression(this.adId, new HashMap<>());
        if (this.listener != null) {
            this.listener.onAdImpression(this);
        }
    }

    // A click on the ad's views: logged, and its link opened.
    public final void onClick() {
        this.context.getEventLogger().logClick(this.adId, new HashMap<>());
        // The link opens only when click_url is non-empty, but the click is logged and the
        // listener told either way.
        if (!TextUtils.isEmpty(getClickUrl())) {
            UriOpener.open(new UriOpener(), this.context, Uri.parse(getClickUrl()), this.adId);
        }
        if (this.listener != null) {
            this.listener.onAdClicked(this);
        }
    }

    public final void destroy() {
        // Only the listener is dropped; the data and context stay, so the getters still answer
        // after destroy.
        this.listener = null;
    }

    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.NATIVE;
    }

    @Override
    public final String getAdId() {
        return this.adId;
    }

    @Override
    public final void onDestroy() {
        destroy();
    }
}
