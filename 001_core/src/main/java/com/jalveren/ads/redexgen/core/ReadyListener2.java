package com.jalveren.ads.redexgen.core;

public interface ReadyListener2 {
    void onReady();
}
