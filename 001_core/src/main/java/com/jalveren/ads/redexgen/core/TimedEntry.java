package com.jalveren.ads.redexgen.core;

// A video to cache: its URL and time (-1 when the JSON gives none).
public final class TimedEntry {
    public final String url;
    public final long time;

    public TimedEntry(String url, long time) {
        this.url = url;
        this.time = time;
    }

    public final String getUrl() {
        return this.url;
    }

    public final long getTime() {
        return this.time;
    }
}
