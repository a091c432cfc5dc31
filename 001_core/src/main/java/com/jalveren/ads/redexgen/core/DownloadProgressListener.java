package com.jalveren.ads.redexgen.core;

public final class DownloadProgressListener implements PageEventListener {
    public final WebNavigator owner;

    public DownloadProgressListener(WebNavigator webNavigator) {
        this.owner = webNavigator;
    }

    @Override
    public final void onPageFinished(String str) {
        WebNavigator.getProgressBar(this.owner).setProgress(100);
        WebNavigator.setLoading(this.owner, false);
    }

    @Override
    public final void onPageStarted(String str) {
        WebNavigator.setLoading(this.owner, true);
        WebNavigator.getHeader(this.owner).setUrl(str);
    }

    @Override
    public final void onProgressChanged(int i) {
        if (WebNavigator.isProgressVisible(this.owner)) {
            WebNavigator.getProgressBar(this.owner).setProgress(i);
        }
    }

    @Override
    public final void onReceivedTitle(String str) {
        WebNavigator.getHeader(this.owner).setTitle(str);
    }
}
