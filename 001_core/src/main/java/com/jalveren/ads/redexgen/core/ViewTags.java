package com.jalveren.ads.redexgen.core;

import android.view.View;

// The tags that mark the parts of the SDK's templates on their views.
public enum ViewTags {
    IMAGE_CARD;

    public static void apply(View view, ViewTags tag) {
        view.setTag(tag);
    }
}
