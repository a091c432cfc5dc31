package com.jalveren.ads.redexgen.core;

// Holds the view whose animation an AnimatorEndDelayListener hears about.
public final class AnimationHost {
    public final ViewHelper view;

    public AnimationHost(ViewHelper view) {
        this.view = view;
    }
}
