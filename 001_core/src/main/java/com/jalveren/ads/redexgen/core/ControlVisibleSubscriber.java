/*
 * Makes its ControlView visible (0 is View.VISIBLE) when a VisibleEvent arrives; onEvent casts, so
 * any other BusEvent type throws ClassCastException.
 */
package com.jalveren.ads.redexgen.core;

public final class ControlVisibleSubscriber extends VisibleEventBase
{
    public final ControlView controlView;
    
    public ControlVisibleSubscriber(final ControlView controlView) {
        this.controlView = controlView;
    }
    
    private final void markVisible(final VisibleEvent visibleEvent) {
        this.controlView.setVisibility(0);
    }
    
    @Override
    public final void onEvent(final BusEvent event) {
        this.markVisible((VisibleEvent)event);
    }
}
