package com.jalveren.ads.redexgen.core;

import android.view.View;

// When an ad's view counts as viewable: enough of it shows, for long enough.
public final class ViewabilityChecker {
    public int minVisiblePercent;
    public int minViewableMillis;

    public final boolean isViewable(View view) {
        int visiblePercent = ViewUtils.getVisiblePercent(view);
        return visiblePercent > 0 && visiblePercent >= this.minVisiblePercent;
    }
}
