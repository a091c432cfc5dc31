package com.jalveren.ads.redexgen.core;

import java.io.Serializable;

// Sent by the full-screen video when it ends, with the position the media view's player resumes from.
public final class VideoCompleteEvent implements Serializable {
    public final int position;

    public VideoCompleteEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
