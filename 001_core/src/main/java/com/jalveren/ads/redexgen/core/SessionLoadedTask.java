/*
 * Handles a session's load once. The first run marks the state tracker done and, when the ad has a
 * token, logs the load with built request parameters. It then tells the listener LOADED.
 */
package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;

import java.util.Map;

public final class SessionLoadedTask extends RequestTask {
    public final AdSession session;

    public SessionLoadedTask(AdSession session) {
        this.session = session;
    }

    @Override // com.jalveren.ads.redexgen.core.RequestTask
    public final void perform() {
        // The done check turns later runs into no-ops, so the load is logged and reported at most
        // once per tracker.
        if (!AdSession.getStateTracker(this.session).isDone()) {
            AdSession.getStateTracker(this.session).markDone();
            // Without a token nothing is logged, but the listener still gets LOADED.
            if (!TextUtils.isEmpty(AdSession.getAdInfo(this.session).getToken())) {
                Map<String, String> params = new AdRequestBuilder().setTrackingData(AdSession.getTrackingData(this.session)).setStateTracker(AdSession.getStateTracker(this.session)).setExtras(AdSession.getAdInfo(this.session).getExtras()).build();
                AdSession.getEventLogger(this.session).logLoad(AdSession.getAdInfo(this.session).getToken(), params);
                AdSession.getAdContext(this.session).getCallbacks().onLoadLogged();
            }
            if (AdSession.getListener(this.session) != null) {
                AdSession.getListener(this.session).onAdEvent(ErrorCode.LOADED.getCode());
            }
        }
    }
}
