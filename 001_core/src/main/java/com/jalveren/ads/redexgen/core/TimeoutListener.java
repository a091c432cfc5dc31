package com.jalveren.ads.redexgen.core;

// Told when a player waited too long.
public interface TimeoutListener {
    void onTimeout();
}
