package com.jalveren.ads.redexgen.core;

// An update that UpdateTask runs off the caller's thread.
public abstract class UpdateHelper {
    public abstract void update();

    public static void runUpdate(UpdateHelper helper) {
        helper.update();
    }
}
