package com.jalveren.ads.redexgen.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

// The presenter of a banner's web view: a loaded page makes the banner loaded and lets it render; a
// clicked link goes to the banner's tracker and opens in the browser.
public final class BannerWebViewListener implements AdWebViewListener {
    public final BannerAdController host;
    public final AdDataModel ad;

    public BannerWebViewListener(BannerAdController host, AdDataModel ad) {
        this.host = host;
        this.ad = ad;
    }

    @Override
    public final void onPageLoaded() {
        if (BannerAdController.getListener(this.host) != null) {
            BannerAdController.getListener(this.host).onAdLoaded(this.host);
        }
        if (BannerAdController.isSupported(this.host)) {
            BannerAdController.setVisible(this.host, true);
            BannerAdController.refreshState(this.host);
        }
    }

    @Override
    public final void onClick(String url) {
        BannerAdController.getViewabilityTracker(this.host).trackClick();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BannerAdController.getAdContext(this.host).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashReporter.report(e, this);
        }
    }
}
