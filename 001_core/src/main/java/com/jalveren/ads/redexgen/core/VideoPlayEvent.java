package com.jalveren.ads.redexgen.core;

import java.io.Serializable;

// Sent by the full-screen video to the media view's player (AdPlayerReceiver).
public final class VideoPlayEvent implements Serializable {
}
