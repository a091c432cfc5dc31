/*
 * bind stores the ad's id and posts run on the main handler. run then polls every
 * CHECK_INTERVAL_MS until the view has stayed viewable for the checker's minimum time, logs the
 * impression and stops. If the view is destroyed, polling stops without a log. trackClick logs a
 * click under the same id and fires the callback.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;

// Tracks an ad's view: logs the impression once the view has been viewable for the checker's time, and
// logs each click and hands it to the callback.
public final class AdViewabilityTracker implements Runnable {
    public static final long CHECK_INTERVAL_MS = 250L;
    public final AdContext context;
    public final EventLogger eventLogger;
    public final AdWebView view;
    public final ViewabilityChecker checker;
    public final TrackerCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String adId;
    public long viewableSince;

    public AdViewabilityTracker(AdContext context, EventLogger eventLogger, AdWebView view, ViewabilityChecker checker, TrackerCallback callback) {
        this.context = context;
        this.eventLogger = eventLogger;
        this.view = view;
        this.checker = checker;
        this.callback = callback;
    }

    public final void bind(AdDataModel ad) {
        this.adId = ad.getId();
        this.handler.post(this);
    }

    @Override
    public final void run() {
        if (this.view.destroyed) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The checker gets the previous start time and now and returns the new start time; 0 means
        // the view is not viewable.
        this.viewableSince = this.checker.viewableSince(this.view, this.viewableSince, now);
        // With a minimum of 1000 and a view viewable since 5000, a check at 5750 posts another
        // check, and the check at 6000 logs.
        if (this.viewableSince != 0 && now - this.viewableSince >= this.checker.minViewableMillis) {
            this.eventLogger.logImpression(this.adId, new HashMap<>());
            // Returns without posting again, so each bind logs at most one impression.
            return;
        }
        this.handler.postDelayed(this, CHECK_INTERVAL_MS);
    }

    public final void trackClick() {
        this.eventLogger.logClick(this.adId, new HashMap<>());
        this.callback.onTrigger();
    }
}
