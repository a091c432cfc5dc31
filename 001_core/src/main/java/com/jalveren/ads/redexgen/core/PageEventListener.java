/*
 * Callbacks a page host receives for load start, load finish, progress and title.
 */
package com.jalveren.ads.redexgen.core;

public interface PageEventListener {
    void onPageFinished(String url);

    void onPageStarted(String url);

    void onProgressChanged(int progress);

    void onReceivedTitle(String title);
}
