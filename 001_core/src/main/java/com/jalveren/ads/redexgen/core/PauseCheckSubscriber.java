package com.jalveren.ads.redexgen.core;

/**
 * Checks the holder's view on a PauseEvent. onEvent casts, so any other BusEvent type throws
 * ClassCastException.
 */
public final class PauseCheckSubscriber extends AbstractPauseEventListener
{
    public final ControlView checkView;
    
    public PauseCheckSubscriber(final ControlView checkView) {
        this.checkView = checkView;
    }
    
    private final void markChecked(final PauseEvent pauseEvent) {
        ControlView.getCheckableView(this.checkView).setChecked(true);
    }
    
    @Override
    public final void onEvent(final BusEvent event) {
        this.markChecked((PauseEvent)event);
    }
}
