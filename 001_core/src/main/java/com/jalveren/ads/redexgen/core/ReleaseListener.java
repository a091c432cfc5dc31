package com.jalveren.ads.redexgen.core;

/**
 * Told when what it holds is to be released; LifecycleListenerList dispatches it.
 */
public interface ReleaseListener {
    void onRelease();
}
