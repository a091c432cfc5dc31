/*
 * Configures a JavaScript-enabled WebView for the in-app browser. The web view client and the
 * chrome client hold only weak references to the listener, the context and the navigation bridge,
 * while the bridge is given this view. The three timing fields start at -1 and keep that value
 * until the matching log method sets them.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// The in-app browser's web view: it loads pages of the schemes it handles itself and hands the
// others to PageWebViewClient; the page's console timings come back through NavigationBridge.
public final class BrowserWebView extends WebView {
    public static final String TAG = BrowserWebView.class.getSimpleName();
    /**
     * Unmodifiable, so callers of getInternalSchemes cannot change which schemes count as
     * internal.
     */
    public static final Set<String> internalSchemes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
    public final NavigationBridge navigationBridge;
    public long firstTiming = -1;
    public long secondTiming = -1;
    public long thirdTiming = -1;

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserWebView(AdContext context, PageEventListener listener) {
        super(context);
        this.navigationBridge = new NavigationBridge(this);
        getSettings().setJavaScriptEnabled(true);
        // Weak references let the listener and context be collected even while the web view's
        // clients are still alive.
        setWebViewClient(new PageWebViewClient(new WeakReference<>(listener), new WeakReference<>(context)));
        setWebChromeClient(new ChromeWebViewClient(new WeakReference<>(listener), new WeakReference<>(this.navigationBridge)));
    }

    public static Set<String> getInternalSchemes() {
        return internalSchemes;
    }

    public static String getLogTag() {
        return TAG;
    }

    public final void loadPayload(String script) {
        // Runs the script in the current page; the null callback discards whatever the script
        // returns.
        evaluateJavascript(script, null);
    }

    public final void logFirstTiming(long value) {
        this.firstTiming = value;
    }

    public final void logSecondTiming(long value) {
        this.secondTiming = value;
    }

    public final void logThirdTiming(long value) {
        this.thirdTiming = value;
    }
}
