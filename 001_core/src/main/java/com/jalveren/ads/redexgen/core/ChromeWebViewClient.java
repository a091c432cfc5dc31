/*
 * Forwards WebView chrome events to two weakly held receivers: log-level console messages go to a
 * NavigationBridge, each progress change first triggers the bridge's navigation check and then
 * reaches the PageEventListener, and titles reach the listener. Either receiver may have been
 * collected, so each call checks for null before use.
 */
package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class ChromeWebViewClient extends WebChromeClient {
    /**
     * Weak references let the listener's owner be garbage collected while the WebView still holds
     * this client.
     */
    public final WeakReference<PageEventListener> listener;
    public final WeakReference<NavigationBridge> navigationBridge;

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();
        if (!TextUtils.isEmpty(message) && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG && this.navigationBridge.get() != null) {
            this.navigationBridge.get().handleConsoleMessage(message);
        }
        // Returning true marks every console message as handled, whether or not it was forwarded.
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        if (this.navigationBridge.get() != null) {
            this.navigationBridge.get().checkNavigation();
        }
        if (this.listener.get() != null) {
            this.listener.get().onProgressChanged(newProgress);
        }
    }

    public ChromeWebViewClient(WeakReference<PageEventListener> listener, WeakReference<NavigationBridge> navigationBridge) {
        this.listener = listener;
        this.navigationBridge = navigationBridge;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (this.listener.get() != null) {
            this.listener.get().onReceivedTitle(title);
        }
    }
}
