package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class ChromeWebViewClient extends WebChromeClient {
    public final WeakReference<PageEventListener> listener;
    public final WeakReference<NavigationBridge> navigationBridge;

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();
        if (!TextUtils.isEmpty(message) && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG && this.navigationBridge.get() != null) {
            this.navigationBridge.get().handleConsoleMessage(message);
        }
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        if (this.navigationBridge.get() != null) {
            this.navigationBridge.get().checkNavigation();
        }
        if (this.listener.get() != null) {
            this.listener.get().onProgressChanged(i);
        }
    }

    public ChromeWebViewClient(WeakReference<PageEventListener> weakReference, WeakReference<NavigationBridge> weakReference2) {
        this.listener = weakReference;
        this.navigationBridge = weakReference2;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        if (this.listener.get() != null) {
            this.listener.get().onReceivedTitle(str);
        }
    }
}
