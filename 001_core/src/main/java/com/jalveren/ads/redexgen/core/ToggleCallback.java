/*
 * Touch handler that, whenever a state change reports the view as viewable, sends a viewable
 * report through the VolumeTracker's reporter. The report uses the tracker's report key and data
 * built with the persistent checkbox time.
 */
package com.jalveren.ads.redexgen.core;

public final class ToggleCallback extends BaseTouchHandler {
    public final VolumeTracker controller;

    @Override
    public final void onStateChanged(boolean wasViewable, boolean viewable, MotionEventInfo motionEventInfo) {
        if (viewable) {
            VolumeTracker.getReporter(this.controller).logViewable(VolumeTracker.getReportKey(this.controller), VolumeTracker.buildReportData(this.controller, AdConstants.PERSISTENT_CHECKBOX_TIME_MS));
        }
    }

    public ToggleCallback(VolumeTracker controller, double minVisibleRatio, double minDuration, double checkInterval, boolean repeat) {
        super(minVisibleRatio, minDuration, checkInterval, repeat);
        this.controller = controller;
    }
}
