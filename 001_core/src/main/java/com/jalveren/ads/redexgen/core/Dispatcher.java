/*
 * Contract for sending either an Event or a named message with string data, each within an
 * AdContext.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public interface Dispatcher {
    void dispatch(Event event, AdContext adContext);

    void send(String message, Map<String, String> data, AdContext adContext);
}
