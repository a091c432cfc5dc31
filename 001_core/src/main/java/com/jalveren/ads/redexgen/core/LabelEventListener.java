package com.jalveren.ads.redexgen.core;

import android.view.View;

// Shows a ClickableLabelView once the video reaches its index (in seconds).
public final class LabelEventListener extends BaseEventListener {
    public final ClickableLabelView view;

    public LabelEventListener(ClickableLabelView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.view.setVisibility(((LabelEvent) event).position >= ClickableLabelView.getIndex(this.view) * 1000 ? View.VISIBLE : View.GONE);
    }
}
