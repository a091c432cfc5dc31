package com.jalveren.ads.redexgen.core;

public final class AdConstants {
    // How long a toggled view has to stay on before it is reported.
    public static final long PERSISTENT_CHECKBOX_TIME_MS = 1000L;
}
