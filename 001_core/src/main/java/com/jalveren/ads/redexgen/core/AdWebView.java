package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

// The web view that shows an ad's creative: it reports the loaded page and each link the user clicks to
// its listener, and keeps the viewability checker of the ad.
public final class AdWebView extends WebView {
    public final WeakReference<AdWebViewListener> listener;
    public final ViewabilityChecker viewabilityChecker = new ViewabilityChecker();
    public final int retryLimit;
    public boolean destroyed;

    @SuppressLint("SetJavaScriptEnabled")
    public AdWebView(AdContext context, WeakReference<AdWebViewListener> listener, int retryLimit) {
        super(context);
        this.listener = listener;
        this.retryLimit = retryLimit;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (AdWebView.this.listener.get() != null) {
                    AdWebView.this.listener.get().onClick(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (AdWebView.this.listener.get() != null) {
                    AdWebView.this.listener.get().onPageLoaded();
                }
            }
        });
    }

    // The share of the view that must show, in percent, for how long, in ms, for the ad to count as viewed.
    public final void configure(int minVisiblePercent, int minViewableMillis) {
        this.viewabilityChecker.minVisiblePercent = minVisiblePercent;
        this.viewabilityChecker.minViewableMillis = minViewableMillis;
    }

    public final ViewabilityChecker getViewabilityChecker() {
        return this.viewabilityChecker;
    }

    @Override
    public void destroy() {
        this.destroyed = true;
        super.destroy();
    }
}
