/*
 * Wraps the window callback of each newly created activity in a WindowCallbackWrapper built around
 * the existing callback and the activity, and registers a TouchEventListener so the wrapper can
 * pass touch events on to it.
 */
package com.jalveren.ads.redexgen.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public final class ActivityWindowHook implements ActivityCreatedListener {

    // Wraps the window callback of each new activity so touches are tracked.
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundleFake) {
        Window window = activity.getWindow();
        // Activities with no window, or with no current callback, are left as they are and get no
        // wrapper.
        if (window != null) {
            Window.Callback wrappedCallback = window.getCallback();
            if (wrappedCallback != null) {
                WindowCallbackWrapper windowWraper = new WindowCallbackWrapper(wrappedCallback, activity);
                // The touch listener goes through a static setter on WindowCallbackWrapper, not
                // through the wrapper instance just built.
                WindowCallbackWrapper.setTouchCallback(new TouchEventListener(this));
                window = activity.getWindow();
                window.setCallback(windowWraper);
            }
        }
    }
}
