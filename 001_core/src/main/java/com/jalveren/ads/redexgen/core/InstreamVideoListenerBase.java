package com.jalveren.ads.redexgen.core;

import android.view.View;

// The listener of an AdLoader (its eventHandler): the format's host learns here what became of its load.
// Each method does nothing unless a host's listener overrides it.
public abstract class InstreamVideoListenerBase {
    // The ad's content has loaded.
    public void notifyLoaded() {
    }

    // The first ad of a load has rendered.
    public void notifySelected(AdEvent ad) {
    }

    // An ad that replaces a shown one has rendered into this view.
    public void notifyRendered(View view) {
    }

    public void notifyClicked() {
    }

    public void notifyError(AdError2 error) {
    }
}
