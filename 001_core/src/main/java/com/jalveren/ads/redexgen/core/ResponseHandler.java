/*
 * Result callback for one saved tracking request. On success it runs the base handling, then
 * starts the logger's sender for a non-realtime request or stops it for a realtime one. On failure
 * only the base handling runs.
 */
package com.jalveren.ads.redexgen.core;

public final class ResponseHandler extends ResultCallback {
    public final EventLogger4 logger;
    public final TrackingRequest request;

    public ResponseHandler(EventLogger4 logger, TrackingRequest request) {
        this.logger = logger;
        this.request = request;
    }

    private final void handleSuccess(String result) {
        super.onSuccess(result);
        if (!this.request.isRealtime()) {
            EventLogger4.getSender(this.logger).onStart();
            return;
        }
        EventLogger4.getSender(this.logger).onStop();
    }

    @Override
    public final void onFailure(int code, String message) {
        super.onFailure(code, message);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a String; any other type throws ClassCastException here.
        handleSuccess((String) result);
    }
}
