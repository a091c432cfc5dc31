/*
 * Receives playback and lifecycle callbacks for an instream video ad and turns them into effects
 * on the shared InstreamVideoAdHolder. Most callbacks do no work themselves and post a task to the
 * UI thread through UiThreadPoster, each task wrapping this presenter so it can reach the holder
 * later. notifyRendered instead runs in place, rebuilding the ad view around the video view and,
 * where supported, attaching a tracker. All state lives in the holder and is reached through its
 * static accessors, so the presenter keeps only the holder reference.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalveren.ads.InstreamVideoAdView;

import java.util.Arrays;

public final class InstreamVideoPresenter extends InstreamVideoListenerBase {
    public static byte[] encodedStrings;
    public final InstreamVideoAdHolder adHolder;

    static {
        initStrings();
    }

    public InstreamVideoPresenter(InstreamVideoAdHolder adHolder) {
        this.adHolder = adHolder;
    }

    /**
     * Adds an overlay filling the whole ad view (-1 is MATCH_PARENT for both sizes); the factory
     * may return null, and then nothing is added.
     */
    private void addOverlay(InstreamVideoAdView root) {
        OverlayView overlay = OverlayFactory.create(InstreamVideoAdHolder.getContext(this.adHolder), InstreamVideoAdHolder.getAdUnitId(this.adHolder));
        if (overlay != null) {
            root.addView(overlay, new RelativeLayout.LayoutParams(-1, -1));
        }
    }

    @Override
    public final void notifyVideoComplete() {
        UiThreadPoster.post(new VideoCompleteTask(this));
    }

    @Override
    public final void notifyVideoPlay() {
        UiThreadPoster.post(new VideoStartTask(this));
    }

    @Override
    public final void notifyVideoPause() {
        UiThreadPoster.post(new VideoPauseTask(this));
    }

    @Override
    public final void notifyRendered(View subject) {
        // Order matters: the ad view is emptied before the video view is re-added, and the overlay
        // is added after it so it is drawn on top of the video.
        if (subject != null) {
            InstreamVideoAdHolder.setAttachedView(this.adHolder, subject);
            InstreamVideoAdHolder.getAdView(this.adHolder).removeAllViews();
            InstreamVideoAdHolder.getVideoView(this.adHolder).setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            InstreamVideoAdHolder.getAdView(this.adHolder).addView(InstreamVideoAdHolder.getVideoView(this.adHolder));
            addOverlay(InstreamVideoAdHolder.getAdView(this.adHolder));
            // View.getOverlay exists from API level 18, so the tracker and long-click listener are
            // set up only there and only when AdConfigChecks accepts the context; otherwise
            // rendering ends with just the video and the overlay.
            if (Build.VERSION.SDK_INT >= 18 && AdConfigChecks.isSupported(InstreamVideoAdHolder.getContext(this.adHolder))) {
                InstreamVideoAdHolder.setAdTracker(this.adHolder, new AdTracker());
                InstreamVideoAdHolder.getAdTracker(this.adHolder).setAdSlot(InstreamVideoAdHolder.getAdSlot(this.adHolder));
                InstreamVideoAdHolder.getAdTracker(this.adHolder).setPackageName(InstreamVideoAdHolder.getContext(this.adHolder).getPackageName());
                // The media URL is set only when both the ad and its media are present.
                if (!(InstreamVideoAdHolder.getAd(this.adHolder) == null || InstreamVideoAdHolder.getAd(this.adHolder).getMedia() == null)) {
                    InstreamVideoAdHolder.getAdTracker(this.adHolder).setMediaUrl(InstreamVideoAdHolder.getAd(this.adHolder).getMedia().getUrl());
                }
                InstreamVideoAdHolder.getVideoView(this.adHolder).getOverlay().add(InstreamVideoAdHolder.getAdTracker(this.adHolder));
                InstreamVideoAdHolder.getVideoView(this.adHolder).setOnLongClickListener(new VideoLongClickListener(this));
                return;
            }
            return;
        }
        // A null rendered view is thrown as an illegal state rather than ignored.
        throw new IllegalStateException(decode(0, 24, 3));
    }

    @Override
    public final void notifyImpression(AdEvent event) {
        // Impressions are recorded only while an ad is held; the impressed flag is set before the
        // task is posted, so it is already true when the task runs.
        if (InstreamVideoAdHolder.getAd(this.adHolder) != null) {
            InstreamVideoAdHolder.setImpressed(this.adHolder, true);
            UiThreadPoster.post(new ImpressionTask(this));
        }
    }

    @Override
    public final void notifyLoaded() {
        UiThreadPoster.post(new AdLoadedTask(this));
    }

    @Override
    public final void notifyClicked() {
        UiThreadPoster.post(new AdClickedTask(this));
    }

    @Override
    public final void notifyClosed() {
        UiThreadPoster.post(new AdClosedTask(this));
    }

    @Override
    public final void notifyError(InternalAdError error) {
        UiThreadPoster.post(new AdErrorDispatchTask(this, error));
    }

    // Decodes an obfuscated string from the byte table.
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 83);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[24];
    }
}
