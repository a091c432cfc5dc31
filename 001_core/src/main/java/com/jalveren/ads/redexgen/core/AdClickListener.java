package com.jalveren.ads.redexgen.core;

import android.view.View;

public final class AdClickListener implements View.OnClickListener {
    public final AdController ad;

    public AdClickListener(AdController adController) {
        this.ad = adController;
    }

    @Override
    public final void onClick(View view) {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            // A click marks the controller inactive and is told to the ad's tracker; failures go to
            // CrashReporter instead of propagating.
            AdController.setActive(this.ad, false);
            AdController.getHandler(this.ad).post(new ActionClickDispatcher(new ClickTarget(this.ad.eventTracker)));
        } catch (Throwable e) {
            CrashReporter.report(e, this);
        }
    }
}
