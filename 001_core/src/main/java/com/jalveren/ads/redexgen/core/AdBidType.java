package com.jalveren.ads.redexgen.core;

// A bid payload's type: its name in the payload gives its position.
public enum AdBidType {
    A03, A02, A04
}
