package com.jalveren.ads.redexgen.core;

import android.content.Context;

// The SDK context that a view's images load in, made from the host's context.
public final class AdImageLoaderFactory {
    public static AdContext create(Context context) {
        return context instanceof AdContext ? (AdContext) context : new AdContext(context);
    }
}
