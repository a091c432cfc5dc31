package com.jalveren.ads.redexgen.core;

/**
 * Unchecks the holder's view on a CompleteEvent. onEvent casts, so any other BusEvent type throws
 * ClassCastException.
 */
public final class DeselectedEventSubscriber extends AbstractCompleteEventListener
{
    public final ControlView checkView;
    
    public DeselectedEventSubscriber(final ControlView checkView) {
        this.checkView = checkView;
    }
    
    private final void markUnchecked(final CompleteEvent completeEvent) {
        ControlView.getCheckableView(this.checkView).setChecked(false);
    }
    
    @Override
    public final void onEvent(final BusEvent event) {
        this.markUnchecked((CompleteEvent)event);
    }
}
