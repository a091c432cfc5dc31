package com.jalveren.ads.redexgen.core;

// The data of a logged event (EventListener.logEventData).
public final class EventData {
}
