package com.jalveren.ads.redexgen.core;

// What a BaseTouchHandler may hand its subclass with a state change; its viewability checks hand none (null).
public final class MotionEventInfo {
}
