package com.jalveren.ads.redexgen.core;

public interface Session {
    EventListener createEventListener();

    PlayerControls2 createPlayerControls();
}
