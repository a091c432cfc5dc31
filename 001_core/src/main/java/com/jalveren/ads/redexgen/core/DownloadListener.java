/*
 * Callbacks from a download manager: one download changed, the task list changed, or
 * initialization finished.
 */
package com.jalveren.ads.redexgen.core;

public interface DownloadListener {
    void onDownloadChanged(DownloadManager downloadManager, DownloadChange downloadChange);

    void onDownloadsChanged(DownloadManager downloadManager);

    void onManagerInitialized(DownloadManager downloadManager);
}
