package com.jalveren.ads.redexgen.core;

// An event of the SDK's views and players, posted on an EventBus.
public abstract class BusEvent {
}
