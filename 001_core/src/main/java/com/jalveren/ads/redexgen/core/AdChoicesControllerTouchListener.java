/*
 * Makes a press on the AdChoices view work in two steps: the first press expands the controller,
 * and a press while it is expanded goes to the native ad as an AdChoices click.
 */
package com.jalveren.ads.redexgen.core;

import android.view.MotionEvent;
import android.view.View;

public final class AdChoicesControllerTouchListener implements View.OnTouchListener {
    public final AdChoicesController controller;

    public AdChoicesControllerTouchListener(final AdChoicesController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (AdChoicesController.isExpanded(controller)) {
                NativeAdImpl.fromInternal(this.controller.nativeAd.getInternalNativeAd()).onAdChoicesClick();
            } else {
                AdChoicesController.expandController(this.controller);
            }
            return true;
        }
        // Only a press is handled. Every other action of the gesture returns false.
        return false;
    }
}
