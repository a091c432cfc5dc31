package com.jalveren.ads.redexgen.core;

import android.view.View;

// A long click on an instream ad's video hides or shows its AdTracker.
public final class VideoLongClickListener implements View.OnLongClickListener {
    public final InstreamVideoPresenter holder;

    public VideoLongClickListener(InstreamVideoPresenter holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        AdTracker tracker = InstreamVideoAdHolder.getAdTracker(this.holder.adHolder);
        tracker.setVisible(!tracker.isVisible(), false);
        view.invalidate();
        return true;
    }
}
