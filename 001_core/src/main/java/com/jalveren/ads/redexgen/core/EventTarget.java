package com.jalveren.ads.redexgen.core;

// What an EventForwarder tells when the video pauses.
public abstract class EventTarget {
    public abstract void onDispatch();

    public static void dispatch(EventTarget target) {
        target.onDispatch();
    }
}
