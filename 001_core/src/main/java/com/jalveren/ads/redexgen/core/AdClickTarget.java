/*
 * Carries what a link-click handler needs, in fields fixed by the constructor. The static getters
 * take the target as their argument and only read those fields.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.view.View;

// The clickable part of a full-screen ad (AdLinkClickListener): its link, its ad, and the controller whose
// bus hears the click.
public final class AdClickTarget {
    /**
     * Null when no view is tied to the click, so readers must check it before use.
     */
    @Nullable
    public final View target;
    /**
     * Can be null: AdController passes its nullable link here, even though it adds the link button
     * only when a link exists.
     */
    public final String url;
    public final String adId;
    public final AdContext adContext;
    public final EventLogger eventLogger;
    public final AdController eventHost;

    public AdClickTarget(@Nullable View target, String url, String adId, AdContext adContext, EventLogger eventLogger, AdController eventHost) {
        this.target = target;
        this.url = url;
        this.adId = adId;
        this.adContext = adContext;
        this.eventLogger = eventLogger;
        this.eventHost = eventHost;
    }

    @Nullable
    public static View getTarget(AdClickTarget target) {
        return target.target;
    }

    public static String getUrl(AdClickTarget target) {
        return target.url;
    }

    public static String getAdId(AdClickTarget target) {
        return target.adId;
    }

    public static AdContext getAdContext(AdClickTarget target) {
        return target.adContext;
    }

    public static EventLogger getEventLogger(AdClickTarget target) {
        return target.eventLogger;
    }

    public static AdController getEventHost(AdClickTarget target) {
        return target.eventHost;
    }
}
