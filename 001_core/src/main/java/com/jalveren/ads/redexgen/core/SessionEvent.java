package com.jalveren.ads.redexgen.core;

// What a session tells its callback: a player control, an error, a load error or a release.
public enum SessionEvent {
    CONTROL(1), ERROR(2), LOAD_ERROR(3), RELEASE(4);

    public final int code;

    SessionEvent(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
