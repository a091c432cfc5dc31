/*
 * Forwards a click on the AdChoices view to the native ad's AdChoices handler, skipping it while
 * CrashReporter reports itself disabled for this listener, and hands any Throwable to
 * CrashReporter so it never escapes the click.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

public final class AdChoicesClickListener implements View.OnClickListener {
    public final Tracker tracker;
    public final NativeAdImpl nativeAd;

    public AdChoicesClickListener(final Tracker tracker, final NativeAdImpl nativeAd) {
        this.tracker = tracker;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onClick(final View v) {
        if (!CrashReporter.isDisabled(this)) {
            try {
                this.nativeAd.onAdChoicesClick();
            }
            catch (Throwable t) {
                CrashReporter.report(t, this);
            }
        }
    }
}
