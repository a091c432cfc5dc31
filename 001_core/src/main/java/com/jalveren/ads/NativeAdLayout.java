package com.jalveren.ads;

import android.content.Context;
import android.widget.FrameLayout;

// The host's layout that a native ad is shown in.
public final class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
