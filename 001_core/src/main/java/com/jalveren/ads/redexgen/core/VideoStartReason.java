package com.jalveren.ads.redexgen.core;

// Why a video starts playing.
public enum VideoStartReason {
    NOT_STARTED,
    USER_STARTED,
    AUTO_START
}
