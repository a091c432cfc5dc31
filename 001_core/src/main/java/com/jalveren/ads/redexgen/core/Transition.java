package com.jalveren.ads.redexgen.core;

// A view's show/hide animation (FadeTransition, SlideTransition, TextColorTransition).
public interface Transition {
    void transition(boolean animate, boolean transitionOut);

    AnimationState getState();

    void cancel();
}
