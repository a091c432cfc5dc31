/*
 * Contract for sending a named message with string data within an AdContext, with the same shape
 * as Dispatcher.send.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public interface EventSender {
    void send(String message, Map<String, String> data, AdContext context);
}
