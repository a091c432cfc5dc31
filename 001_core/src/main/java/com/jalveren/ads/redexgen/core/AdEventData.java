package com.jalveren.ads.redexgen.core;

// The data of an ad's event, handed to its callbacks.
public final class AdEventData {
}
