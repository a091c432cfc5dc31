/*
 * Click handler that runs the action callback held by a BrowserHeader, if one is set. The
 * CrashReporter check can turn the handler off, and any Throwable is passed to CrashReporter
 * instead of leaving onClick.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

public final class ControllerClickListener implements View.OnClickListener {

    public final BrowserHeader controller;

    public ControllerClickListener(BrowserHeader adController) {
        this.controller = adController;
    }

    @Override
    public final void onClick(View view) {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            // The callback is fetched a second time to call it. It is not kept in a local variable
            // after the null check.
            if (BrowserHeader.getActionCallback(this.controller) != null) {
                BrowserHeader.getActionCallback(this.controller).execute();
            }

        } catch (Throwable th) {
            CrashReporter.report(th, this);
        }
    }
}
