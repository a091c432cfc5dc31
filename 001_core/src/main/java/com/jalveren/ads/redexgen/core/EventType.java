package com.jalveren.ads.redexgen.core;

/**
 * The messages that SignalHandler takes, by ordinal.
 */
public enum EventType {
    MOTION_EVENT,
    CLICK
}
