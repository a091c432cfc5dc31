package com.jalveren.ads.redexgen.core;

import android.widget.CompoundButton;

// Holds a toggle that a ToggleTask unchecks.
public final class ToggleController {
    public final CompoundButton toggle;

    public ToggleController(CompoundButton toggle) {
        this.toggle = toggle;
    }

    public static void setChecked(ToggleController controller, boolean checked) {
        controller.toggle.setChecked(checked);
    }
}
