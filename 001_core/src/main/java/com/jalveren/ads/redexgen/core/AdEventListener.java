/*
 * Turns banner callbacks into updates on the owning loader: player-control calls, event-handler
 * notifications and changes to the loader's current controller and view. Render and failure
 * callbacks change the loader only when they come from its primary banner, and they first cancel
 * the pending retry runnable. Callbacks from any other banner reach only the player controls, with
 * a false flag. A click callback also logs three strings taken from the XOR-encoded table.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

import com.jalveren.ads.AdError;

import java.util.Arrays;

public final class AdEventListener implements BannerAdControllerListener {
    public static byte[] encodedStrings;
    public final AdLoader owner;
    public final Runnable retryRunnable;

    static {
        initStrings();
    }

    public AdEventListener(AdLoader ad_controller, Runnable runnable) {
        this.owner = ad_controller;
        this.retryRunnable = runnable;
    }

    @Override
    public final void onAdLoaded(BannerAdController owner) {
        AdLoader.getControls(this.owner).getPlayerControls().onBufferStart();
        this.owner.eventHandler.notifyLoaded();
    }

    @Override
    public final void onAdRendered(BannerAdController owner, View rendered_view) {
        boolean is_primary = false;
        SessionPlayerControls controls = AdLoader.getControls(this.owner).getPlayerControls();
        if (owner == this.owner.primaryBanner) {
            is_primary = true;
        }
        controls.setProgressVisible(is_primary);
        if (owner == this.owner.primaryBanner) {
            this.owner.getHandler().removeCallbacks(this.retryRunnable);
            // The previous controller is saved before it is replaced so that, once the loader is
            // ready, it can be passed to handleAd after the new banner takes its place.
            AdEvent event = this.owner.current;
            this.owner.current = owner;
            this.owner.view = rendered_view;
            // Before the loader is ready, the new banner is only reported as selected; the
            // rendered view is stored but not announced, and handleAd is not called.
            if (!this.owner.ready) {
                this.owner.eventHandler.notifySelected(owner);
                return;
            }
            this.owner.eventHandler.notifyRendered(rendered_view);
            this.owner.handleAd(event);
        }
    }

    @Override
    public final void onAdFailed(BannerAdController owner, AdError error) {
        boolean is_primary = false;
        SessionPlayerControls controls = AdLoader.getControls(this.owner).getPlayerControls();
        if (owner == this.owner.primaryBanner) {
            is_primary = true;
        }
        controls.setVolume(is_primary, error.getErrorCode());
        if (owner == this.owner.primaryBanner) {
            this.owner.getHandler().removeCallbacks(this.retryRunnable);
            // On failure the failing primary banner itself, not the earlier one, goes to handleAd,
            // and the load is then finished.
            this.owner.handleAd(owner);
            this.owner.finishLoad();
        }
    }

    @Override
    public final void onAdClicked(BannerAdController owner) {
        AdLogger.logInfoWithTag(decode(31, 25, 80), decode(0, 23, 123), decode(23, 8, 103));
        AdLoader.getControls(this.owner).getPlayerControls().onBufferEnd();
        this.owner.eventHandler.notifyClicked();
        this.owner.handleClick();
    }

    // XOR-decodes a slice of the encoded string table.
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with the caller's key and the fixed mask 0x1f, so one slice of
            // the table yields different text for different keys.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x1f);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[56];
    }
}
