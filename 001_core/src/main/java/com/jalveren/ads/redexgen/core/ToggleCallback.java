package com.jalveren.ads.redexgen.core;

public final class ToggleCallback extends BaseTouchHandler {
    public final AdController2 controller;

    @Override
    public final void onStateChanged(boolean wasViewable, boolean viewable, MotionEventInfo motionEventInfo) {
        if (viewable) {
            AdController2.getReporter(this.controller).logViewable(AdController2.getReportKey(this.controller), AdController2.buildReportData(this.controller, AdConstants.PERSISTENT_CHECKBOX_TIME_MS));
        }
    }

    public ToggleCallback(AdController2 controller, double minVisibleRatio, double minDuration, double checkInterval, boolean repeat) {
        super(minVisibleRatio, minDuration, checkInterval, repeat);
        this.controller = controller;
    }
}
