/*
 * Relays page start and finish events to a weakly held PageEventListener and decides which URLs
 * stay in the WebView. A URL whose scheme is not in BrowserWebView's internal set is handed to
 * IntentLauncher as an intent built from a decoded action and the parsed URI. Launch failures are
 * logged under BrowserWebView's tag. The action and the log texts come from a byte table decoded
 * by XOR on demand.
 */
package com.jalveren.ads.redexgen.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class PageWebViewClient extends WebViewClient {
    public static byte[] encodedStrings;
    public final WeakReference<AdContext> context;
    public final WeakReference<PageEventListener> listener;

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (this.listener.get() != null) {
            this.listener.get().onPageFinished(url);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        if (this.listener.get() != null) {
            this.listener.get().onPageStarted(url);
        }
    }

    // URLs with schemes the web view does not handle itself are passed to an external activity.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        // If the context has been collected, even an external-scheme URL stays in the WebView.
        if (!BrowserWebView.getInternalSchemes().contains(uri.getScheme()) && this.context.get() != null) {
            try {
                // The launcher's result becomes the override decision, so true stops the WebView
                // from loading the URL.
                return IntentLauncher.tryStartActivity(this.context.get(), new Intent(decodeString(53, 26, 49), uri));
            } catch (ActivityNotFoundException e) {
                Log.w(BrowserWebView.getLogTag(), decodeString(79, 33, 8), e);
            } catch (Exception e2) {
                Log.e(BrowserWebView.getLogTag(), decodeString(0, 53, 55), e2);
            }
        }
        // Internal schemes, a missing context and any caught exception all end here, so the
        // WebView loads the URL itself.
        return false;
    }

    public PageWebViewClient(WeakReference<PageEventListener> listener, WeakReference<AdContext> context) {
        this.listener = listener;
        this.context = context;
    }

    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Uses the same scheme as NavigationBridge but ends with 0x7a instead of 0x6f, so keys
            // for one table do not decode the other.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x7a);
        }
        return new String(bytes);
    }

    static {
        initEncodedStrings();
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[112];
    }
}
