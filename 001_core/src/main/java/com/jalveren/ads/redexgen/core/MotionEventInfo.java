package com.jalveren.ads.redexgen.core;

// A touch that a BaseTouchHandler tracked.
public final class MotionEventInfo {
}
