package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.widget.Button;

// The call-to-action button that a native layout (NativeAdLayoutBuilder's card) shows under the ad's texts.
public final class ButtonView extends Button {
    public ButtonView(Context context) {
        super(context);
    }
}
