/*
 * The constructor builds a vertical stack: the header, a horizontal progress bar 2dp tall, and the
 * web view filling the remaining height. A DownloadProgressListener built on this navigator is
 * handed to the web view as its page listener. The host drives the rest through
 * LifecycleCallbacks: launchIntent wires the back-press and header actions and loads the URL,
 * setVisible resumes or pauses the web view, and onDestroy destroys it.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

// The in-app browser that AdHost shows: the header, the progress bar and the web view, loading the
// URL that the Intent carries in EXTRA_URL.
public final class WebNavigator extends LinearLayout implements LifecycleCallbacks {
    public static final String EXTRA_URL = "browserUrl";
    public final BrowserHeader header;
    public final CustomProgressBar progressBar;
    public final BrowserWebView webView;
    public final PageEventListener pageListener;
    public boolean progressVisible;

    public WebNavigator(AdContext context) {
        super(context);
        setOrientation(VERTICAL);
        this.header = new BrowserHeader(context);
        this.progressBar = new CustomProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The listener has to exist before the web view, which takes it in its constructor.
        this.pageListener = new DownloadProgressListener(this);
        this.webView = new BrowserWebView(context, this.pageListener);
        addView(this.header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height is 2dp in pixels, for example 6px at density 3.
        addView(this.progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (2 * ViewUtils.density)));
        // Height 0 with weight 1 gives the web view all the height left after the header and the
        // bar.
        addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public static BrowserHeader getHeader(WebNavigator navigator) {
        return navigator.header;
    }

    public static CustomProgressBar getProgressBar(WebNavigator navigator) {
        return navigator.progressBar;
    }

    public static BrowserWebView getWebView(WebNavigator navigator) {
        return navigator.webView;
    }

    public static boolean isProgressVisible(WebNavigator navigator) {
        return navigator.progressVisible;
    }

    // The progress bar shows while a page loads.
    public static void setLoading(WebNavigator navigator, boolean loading) {
        navigator.progressVisible = loading;
        // INVISIBLE rather than GONE keeps the bar's 2dp slot, so the web view does not shift when
        // loading ends.
        navigator.progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void launchIntent(Intent intent, @Nullable Bundle bundle, AdHost adHost) {
        adHost.addBackPressListener(new BackPressHandler(this));
        this.header.setActionCallback(new FinishCallback(this, adHost));
        String url = intent.getStringExtra(EXTRA_URL);
        // A null or empty URL leaves the header and page blank, while the back-press and header
        // callbacks set above stay in place.
        if (!TextUtils.isEmpty(url)) {
            this.header.setUrl(url);
            this.webView.loadUrl(url);
        }
    }

    @Override
    public final void onDestroy() {
        // The web view cannot be used after this call.
        this.webView.destroy();
    }

    @Override
    public final void restoreState(Bundle bundle) {
        this.webView.restoreState(bundle);
    }

    @Override
    public final void setVisible(boolean visible) {
        if (visible) {
            this.webView.onResume();
        } else {
            this.webView.onPause();
        }
    }
}
