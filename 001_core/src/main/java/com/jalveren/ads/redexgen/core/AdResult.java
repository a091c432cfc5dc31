package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

// The ad server's answer to an ad request, as AdResponseParser reads it.
public abstract class AdResult {
    public final ResponseType type;
    @Nullable
    public final AdSlot slot;
    @Nullable
    public final String message;

    public AdResult(ResponseType type, @Nullable AdSlot slot, @Nullable String message) {
        this.type = type;
        this.slot = slot;
        this.message = message;
    }

    public final ResponseType getType() {
        return this.type;
    }

    @Nullable
    public final AdSlot getSlot() {
        return this.slot;
    }
}
