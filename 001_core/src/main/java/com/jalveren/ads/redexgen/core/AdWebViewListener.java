package com.jalveren.ads.redexgen.core;

// What an AdWebView reports of its creative: the page has loaded, the user clicked a link.
public interface AdWebViewListener {
    void onPageLoaded();

    void onClick(String url);
}
