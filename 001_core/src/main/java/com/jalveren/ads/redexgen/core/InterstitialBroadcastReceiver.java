/*
 * Relays local broadcasts for one interstitial ad to its InterstitialAdListener. register
 * subscribes to ten actions, each a decoded prefix followed by the ad id, and unregister removes
 * them. onReceive keeps the part before the separator, compares it against decoded names in a
 * fixed order, and makes at most one listener call, returning after the first match. Failures
 * become a presentation or internal AdError depending on ContextChecks for the delivering context.
 * All strings come from decode over a static byte table prepared in the static initializer.
 */
package com.jalveren.ads.redexgen.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.jalveren.ads.AdError;

import java.util.Arrays;

public final class InterstitialBroadcastReceiver extends BroadcastReceiver {
    public static byte[] encodedStrings;
    public AdContext adContext;
    public InterstitialAd ad;
    public String adId;
    /**
     * When null, onReceive returns without doing anything.
     */
    public InterstitialAdListener listener;

    public InterstitialBroadcastReceiver(AdContext adContext, String adId, InterstitialAd ad, InterstitialAdListener listener) {
        this.adContext = adContext;
        this.adId = adId;
        this.listener = listener;
        this.ad = ad;
    }

    /**
     * Appending adId scopes every action to this ad, so receivers for other ads are not triggered.
     */
    public final void register() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(decode(571, 48, 43) + this.adId);
        filter.addAction(decode(494, 40, 105) + this.adId);
        filter.addAction(decode(745, 40, 2) + this.adId);
        filter.addAction(decode(456, 38, 120) + this.adId);
        filter.addAction(decode(709, 36, 66) + this.adId);
        filter.addAction(decode(137, 49, 59) + this.adId);
        filter.addAction(decode(100, 37, 81) + this.adId);
        filter.addAction(decode(272, 52, 104) + this.adId);
        filter.addAction(decode(0, 52, 18) + this.adId);
        filter.addAction(decode(324, 46, 69) + this.adId);
        LocalBroadcastManager.getInstance(this.adContext).registerReceiver(this, filter);
    }

    public final void unregister() {
        try {
            LocalBroadcastManager.getInstance(this.adContext).unregisterReceiver(this);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the prefix before the first separator is kept; the id part is not compared with
        // adId here, so scoping relies on the registered filter.
        String action = intent.getAction().split(decode(570, 1, 5))[0];
        if (this.listener == null) {
            return;
        } else if (action != null) {
            if (decode(785, 37, 71).equals(action)) {
                // The reward is reported with null and true as the last two arguments.
                this.listener.onAdRewarded(this.ad, null, true);
                return;
            } else if (intent.getAction().equals(decode(324, 46, 69) + this.adId)) {
                this.listener.onAdClicked(this.ad);
                return;
            } else if (decode(670, 39, 12).equals(action)) {
                this.listener.onAdLoaded(this.ad);
                return;
            } else if (decode(233, 39, 88).equals(action)) {
                this.listener.onAdShown(this.ad);
                return;
            } else if (decode(186, 47, 119).equals(action)) {
                this.listener.onAdClosed(this.ad);
                return;
            } else if (decode(370, 35, 73).equals(action)) {
                // A presentation error is reported only when ContextChecks finds one for this
                // context; any other failure is an internal error.
                if (ContextChecks.hasPresentationError(context)) {
                    this.listener.onAdFailed(this.ad, AdError.AD_PRESENTATION_ERROR);
                } else {
                    this.listener.onAdFailed(this.ad, AdError.INTERNAL_ERROR);
                }

                return;
            } else if (decode(52, 48, 127).equals(action)) {
                this.listener.onInterstitialActivityDestroyed();
                return;
            } else if (decode(534, 36, 19).equals(action)) {
                this.listener.onAdExpired();
                return;
            } else if (decode(619, 51, 14).equals(action)) {
                this.listener.onAdPlaybackComplete();
                return;
            } else {
                // Last test in the chain; a prefix matching nothing yields no callback.
                if (decode(405, 51, 20).equals(action)) {
                    this.listener.onAdImpression();
                }

            }
        }
    }

    // Decodes one action string from the encoded table.
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);

        for (int i = 0; i < bytes.length; ++i) {
            // Subtracting key and 96 wraps within a byte; for key 43 that removes 139, the same as
            // adding 117 modulo 256.
            bytes[i] = (byte) (bytes[i] - key - 96);
        }

        return new String(bytes);
    }

    public static void initEncodedStrings() {
        // 822 bytes covers the highest slice used above, offset 785 plus length 37.
        encodedStrings = new byte[822];
    }

    static {
        initEncodedStrings();
    }
}
