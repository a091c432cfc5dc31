/*
 * Watches a BrowserWebView's page loads and console output while enabled. On each progress update,
 * checkNavigation either disables the bridge once the view has any history or loads a decoded
 * payload. Console messages starting with one of three decoded prefixes are parsed into a number
 * and logged as one of three timings. All strings come from a shared byte table decoded by XOR at
 * call time.
 */
package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;

import java.util.Arrays;

public final class NavigationBridge {
    public static byte[] encodedStrings;
    public final BrowserWebView webView;
    /**
     * Starts true. checkNavigation sets it false once history exists, and setEnabled can change it
     * either way. While false, both checkNavigation and handleConsoleMessage do nothing.
     */
    public boolean enabled = true;

    public NavigationBridge(BrowserWebView browserWebView) {
        this.webView = browserWebView;
    }

    public final void checkNavigation() {
        if (this.enabled) {
            if (this.webView.canGoBack() || this.webView.canGoForward()) {
                this.enabled = false;
            } else {
                // Runs on every progress change until the view gains back or forward history, so
                // the payload can be loaded more than once.
                this.webView.loadPayload(decodeString(57, 726, 36));
            }
        }
    }

    // Reports the number that follows a known prefix in a console message.
    public final void handleConsoleMessage(String message) {
        if (this.enabled) {
            if (message.startsWith(decodeString(0, 17, 99))) {
                this.webView.logFirstTiming(parseSuffix(message, decodeString(0, 17, 99)));
            } else if (message.startsWith(decodeString(17, 22, 29))) {
                this.webView.logSecondTiming(parseSuffix(message, decodeString(17, 22, 29)));
            } else if (message.startsWith(decodeString(39, 18, 109))) {
                this.webView.logThirdTiming(parseSuffix(message, decodeString(39, 18, 109)));
            }
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Returns the non-negative number after the prefix, or -1 if there is none.
    public static long parseSuffix(String str, String prefix) {
        long j = -1;
        // Relies on the caller having checked startsWith first. For example, with prefix "t=", the
        // message "t=42" gives 42, while "t=-5" and "t=x" both give -1.
        String substring = str.substring(prefix.length());
        boolean isEmpty = TextUtils.isEmpty(substring);
        if (!isEmpty) {
            try {
                long value = Long.parseLong(substring);
                if (value >= 0) {
                    j = value;
                }
            } catch (NumberFormatException e) {
            }
        }
        return j;
    }

    public static String decodeString(int offset, int length, int key) {
        // The slice must lie within encodedStrings. Each byte is XORed with the key and then with
        // 0x6f.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x6f);
        }
        return new String(bytes);
    }

    static {
        initEncodedStrings();
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[783];
    }
}
