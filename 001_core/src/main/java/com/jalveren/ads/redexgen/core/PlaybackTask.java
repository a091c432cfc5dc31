package com.jalveren.ads.redexgen.core;

// Told by a ViewabilityChecker when its view becomes viewable (onStart) and when it stops being viewable (onStop).
public abstract class PlaybackTask {
    public abstract void onStart();

    public abstract void onStop();
}
