package com.jalveren.ads.redexgen.core;

public final class ResponseHandler extends ResultCallback {
    public final EventLogger4 logger;
    public final TrackingRequest request;

    public ResponseHandler(EventLogger4 eventLogger4, TrackingRequest trackingRequest) {
        this.logger = eventLogger4;
        this.request = trackingRequest;
    }

    private final void handleSuccess(String str) {
        super.onSuccess(str);
        if (!this.request.isRealtime()) {
            EventLogger4.getSender(this.logger).onStart();
            return;
        }
        EventLogger4.getSender(this.logger).onStop();
    }

    @Override
    public final void onFailure(int i, String str) {
        super.onFailure(i, str);
    }

    @Override
    public final void onSuccess(Object obj) {
        handleSuccess((String) obj);
    }
}
