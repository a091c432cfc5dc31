package com.jalveren.ads.redexgen.core;

// Where a Transition stands: hidden, on its way in or out, or shown.
public enum AnimationState {
    HIDDEN, HIDING, SHOWING, SHOWN
}
