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
            // A click only marks the controller inactive; failures go to CrashReporter instead of
            // propagating.
            AdController.setActive(this.ad, false);
        } catch (Throwable e) {
            CrashReporter.report(e, this);
        }
    }
}
