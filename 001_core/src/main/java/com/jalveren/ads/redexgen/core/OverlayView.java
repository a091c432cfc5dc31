package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

// Names the placement of a test ad over its video.
public final class OverlayView extends TextView {
    public OverlayView(Context context, String adUnitId) {
        super(context);
        setText(adUnitId);
        setGravity(Gravity.TOP | Gravity.START);
    }
}
