package com.jalveren.ads.redexgen.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// The action modes of a full-screen ad's toolbar: 0 a close cross, 1 a skip arrow, 2 the action button.
public final class AdToolbarModes {
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolbarActionMode {
    }
}
