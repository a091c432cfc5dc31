package com.jalveren.ads.redexgen.core;

// What a CountdownTimer tells: the seconds left, and the end.
public interface CountdownListener {
    void onTick(float secondsLeft);

    void onFinished();
}
