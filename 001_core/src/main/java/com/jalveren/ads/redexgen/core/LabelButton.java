package com.jalveren.ads.redexgen.core;

import android.widget.Button;

// The button of a ClickableLabelView.
public final class LabelButton extends Button {
    public LabelButton(AdContext adContext) {
        super(adContext);
    }
}
