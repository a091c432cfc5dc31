package com.jalveren.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.jalveren.ads.internal.api.AdChoicesViewApi;
import com.jalveren.ads.redexgen.core.AdChoicesController;

// The AdChoices badge of a native ad in the host's layout: a tap expands it, a tap on the expanded badge opens
// AdChoices.
public final class AdChoicesView extends RelativeLayout {
    public final AdChoicesViewApi adChoicesViewApi;

    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable, @Nullable NativeAdLayout nativeAdLayout) {
        super(context);
        this.adChoicesViewApi = new AdChoicesController(this, context, nativeAd);
        this.adChoicesViewApi.initialize(expandable, nativeAdLayout);
    }
}
