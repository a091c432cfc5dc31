package com.jalveren.ads.redexgen.core;

public final class ToggleCallback extends BaseTouchHandler {
    public final AdController2 controller;

    @Override
    public final void onStateChanged(boolean z, boolean z2, MotionEventInfo motionEventInfo) {
        if (z2) {
            AdController2.getReporter(this.controller).logViewable(AdController2.getReportKey(this.controller), AdController2.buildReportData(this.controller, AdConstants.PERSISTENT_CHECKBOX_TIME_MS));
        }
    }

    public ToggleCallback(AdController2 adController2, double d, double d2, double d3, boolean z) {
        super(d, d2, d3, z);
        this.controller = adController2;
    }
}
