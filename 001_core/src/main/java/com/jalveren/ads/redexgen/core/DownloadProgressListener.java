/*
 * Relays page-load events into a WebNavigator's UI. A page start marks the navigator as loading
 * and shows the URL in its header. Progress updates move the bar only while it is visible, and
 * titles go to the header. A finished page forces the bar to 100 and clears the loading state.
 */
package com.jalveren.ads.redexgen.core;

public final class DownloadProgressListener implements PageEventListener {
    public final WebNavigator owner;

    public DownloadProgressListener(WebNavigator owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(String url) {
        WebNavigator.getProgressBar(this.owner).setProgress(100);
        WebNavigator.setLoading(this.owner, false);
    }

    @Override
    public final void onPageStarted(String url) {
        WebNavigator.setLoading(this.owner, true);
        WebNavigator.getHeader(this.owner).setUrl(url);
    }

    @Override
    public final void onProgressChanged(int progress) {
        if (WebNavigator.isProgressVisible(this.owner)) {
            WebNavigator.getProgressBar(this.owner).setProgress(progress);
        }
    }

    @Override
    public final void onReceivedTitle(String title) {
        WebNavigator.getHeader(this.owner).setTitle(title);
    }
}
