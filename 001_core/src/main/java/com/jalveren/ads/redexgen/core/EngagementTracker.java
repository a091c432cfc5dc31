package com.jalveren.ads.redexgen.core;

import java.util.HashMap;
import java.util.Map;

// Tells an ad's tracker of an action on it (a click or a touch).
public final class EngagementTracker {
    // Nothing to ready: the tracker logs when the action is dispatched.
    public static void prepare(EventTracker tracker) {
    }

    public static void dispatch(EventTracker tracker, boolean clicked, boolean touched) {
        Map<String, String> params = new HashMap<>();
        params.put("clicked", String.valueOf(clicked));
        params.put("touched", String.valueOf(touched));
        tracker.track(PlayerEvent.ENGAGE, params);
    }
}
