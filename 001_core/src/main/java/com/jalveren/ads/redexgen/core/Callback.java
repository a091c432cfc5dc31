package com.jalveren.ads.redexgen.core;

// How an event is delivered: its position is what the event store keeps.
public enum Callback {
    DEFAULT, CLIENT, SERVER, REALTIME
}
