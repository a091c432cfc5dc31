package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.internal.exoplayer2.offline.DownloadAction;

/**
 * A DownloadTask's state when it changed, as its DownloadManager tells its listeners.
 */
public final class DownloadChange {
    public final DownloadAction action;
    public final int state;
    @Nullable
    public final Throwable error;

    public DownloadChange(DownloadAction action, int state, @Nullable Throwable error) {
        this.action = action;
        this.state = state;
        this.error = error;
    }
}
