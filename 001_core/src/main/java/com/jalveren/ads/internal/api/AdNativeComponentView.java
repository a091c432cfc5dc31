package com.jalveren.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

// A part of a native ad's template (its media, say) that holds one content view.
public abstract class AdNativeComponentView extends FrameLayout {
    public AdNativeComponentView(Context context) {
        super(context);
    }

    public abstract View getAdContentsView();
}
