package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

// Counts seconds down on the main thread, telling its listener the time left every tick; it can be paused
// and started again where it stopped.
public final class CountdownTimer {
    public static final long TICK_MS = 100L;
    public final CountdownListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reduced by the measured uptime, not by TICK_MS, so late ticks don't make the countdown
     * drift.
     */
    public long remainingMs;
    public long resumedAt;
    public boolean running;
    public boolean finished;
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            CountdownTimer.this.onTickElapsed();
        }
    };

    public CountdownTimer(int seconds, CountdownListener listener) {
        this.remainingMs = seconds * 1000L;
        this.listener = listener;
    }

    public final void start() {
        if (this.running || this.finished) {
            return;
        }
        this.running = true;
        this.resumedAt = SystemClock.uptimeMillis();
        // Waits one tick, or less when under 100 ms remain: with 40 ms left it waits 40, so the
        // end isn't overshot.
        this.handler.postDelayed(this.tick, Math.min(TICK_MS, this.remainingMs));
    }

    public final void pause() {
        if (!this.running) {
            return;
        }
        this.handler.removeCallbacks(this.tick);
        // Subtracts the time since the last tick or start, so a later start continues from the
        // time left here.
        this.remainingMs -= SystemClock.uptimeMillis() - this.resumedAt;
        this.running = false;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    private void onTickElapsed() {
        long now = SystemClock.uptimeMillis();
        this.remainingMs -= now - this.resumedAt;
        this.resumedAt = now;
        // Clamped to zero so the listener gets 0.0 once and then onFinished. finished stays set,
        // so start never runs again.
        if (this.remainingMs <= 0) {
            this.remainingMs = 0;
            this.running = false;
            this.finished = true;
            this.listener.onTick(0.0f);
            this.listener.onFinished();
            return;
        }
        // Seconds as a float: 2350 ms left gives 2.35.
        this.listener.onTick(this.remainingMs / 1000.0f);
        this.handler.postDelayed(this.tick, Math.min(TICK_MS, this.remainingMs));
    }
}
