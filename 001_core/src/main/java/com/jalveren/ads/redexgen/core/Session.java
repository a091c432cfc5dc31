/*
 * Supplies a session's event listener and its player controls.
 */
package com.jalveren.ads.redexgen.core;

public interface Session {
    EventListener createEventListener();

    SessionPlayerControls createPlayerControls();
}
