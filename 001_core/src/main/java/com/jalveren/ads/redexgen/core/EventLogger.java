/*
 * Sink for ad analytics events, with one method per kind of event such as click, impression, play
 * or skip. Most methods take an event id plus a string-to-string parameter map; logClose and
 * logDismiss take only the id. logTyped adds an event type and a Callback, and logAdLoadError
 * reports a failed load by elapsed time, error code, message and whether the error is public.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public interface EventLogger {
    void logClick(String eventId, Map<String, String> params);

    void logClose(String eventId);

    void logCollapse(String eventId, Map<String, String> params);

    void logComplete(String eventId, Map<String, String> params);

    void logDismiss(String eventId);

    void logEngage(String eventId, Map<String, String> params);

    void logError(String eventId, Map<String, String> params);

    void logExpand(String eventId, Map<String, String> params);

    void logImpression(String eventId, Map<String, String> params);

    void logLoad(String eventId, Map<String, String> params);

    void logMute(String eventId, Map<String, String> params);

    void logPause(String eventId, Map<String, String> params);

    void logPlay(String eventId, Map<String, String> params);

    void logRequest(String eventId, Map<String, String> params);

    void logResponse(String eventId, Map<String, String> params);

    void logReplay(String eventId, Map<String, String> params);

    void logSkip(String eventId, Map<String, String> params);

    void logTyped(
            String eventId,
            Map<String, String> params,
            String eventType,
            Callback callback);

    void logView(String eventId, Map<String, String> params);

    void logAdLoadError(long elapsedMillis, int errorCode, String message, boolean publicError);

    /**
     * EventTracker.trackWithId routes every event it tracks through this method.
     */
    void logViewable(String eventId, Map<String, String> params);
}
