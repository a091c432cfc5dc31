/*
 * Sets its LoadingView to GONE on every bus event it is given, whatever the event holds; nothing
 * here shows the view again.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

// Hides a LoadingView once the video shows.
public final class LoadingEventListener extends VisibleEventBase {
    public final LoadingView view;

    public LoadingEventListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.view.setVisibility(View.GONE);
    }
}
