package com.jalveren.ads.redexgen.core;

/**
 * Unchecks the control's view on a CompleteEvent. onEvent casts, so other BusEvent types throw
 * ClassCastException.
 */
public final class ControlDeselectedSubscriber extends AbstractCompleteEventListener
{
    public final ControlView controlView;
    
    public ControlDeselectedSubscriber(final ControlView controlView) {
        this.controlView = controlView;
    }
    
    private final void markUnchecked(final CompleteEvent completeEvent) {
        ControlView.getCheckableView(this.controlView).setChecked(false);
    }
    
    @Override
    public final void onEvent(final BusEvent event) {
        this.markUnchecked((CompleteEvent)event);
    }
}
