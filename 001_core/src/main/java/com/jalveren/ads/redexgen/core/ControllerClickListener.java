package com.jalveren.ads.redexgen.core;

import android.view.View;

public final class ControllerClickListener implements View.OnClickListener {

    public final AdController controller;

    public ControllerClickListener(AdController adController) {
        this.controller = adController;
    }

    @Override
    public final void onClick(View view) {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            if (AdController.getActionCallback(this.controller) != null) {
                AdController.getActionCallback(this.controller).execute();
            }

        } catch (Throwable th) {
            CrashReporter.report(th, this);
        }
    }
}
