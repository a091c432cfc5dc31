package com.jalveren.ads.redexgen.core;

/**
 * The sensor signals that the server's rules switch on, by rule id.
 */
public enum SignalType {
    SIGNAL_10810,
    SIGNAL_10811,
    SIGNAL_10812,
    SIGNAL_10813,
    SIGNAL_10814,
    SIGNAL_10815,
    SIGNAL_10816,
    SIGNAL_10817,
    SIGNAL_10818,
    SIGNAL_10819,
    SIGNAL_10820
}
