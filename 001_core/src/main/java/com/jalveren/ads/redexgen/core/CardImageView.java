package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.widget.ImageView;

// The image of a native card template.
public final class CardImageView extends ImageView {
    public CardImageView(Context context) {
        super(context);
    }
}
