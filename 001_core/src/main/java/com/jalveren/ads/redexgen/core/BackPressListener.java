package com.jalveren.ads.redexgen.core;

// Asked by the host when back is pressed; true when the listener has consumed the press.
public interface BackPressListener {
    boolean handleBackPress();
}
