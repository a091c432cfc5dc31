package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

// The result that an ad request (AbstractAdRequest) hands its callback; NONE is no result.
public enum RequestResult {
    NONE;

    public static boolean isSuccess(@Nullable RequestResult result) {
        return result != null && result != NONE;
    }
}
