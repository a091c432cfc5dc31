package com.jalveren.ads.redexgen.core;

/**
 * Checks the control's view on a PauseEvent. onEvent casts, so other BusEvent types throw
 * ClassCastException.
 */
public final class ControlShownSubscriber extends AbstractPauseEventListener
{
    public final ControlView controlView;
    
    public ControlShownSubscriber(final ControlView controlView) {
        this.controlView = controlView;
    }
    
    private final void markChecked(final PauseEvent pauseEvent) {
        ControlView.getCheckableView(this.controlView).setChecked(true);
    }
    
    @Override
    public final void onEvent(final BusEvent event) {
        this.markChecked((PauseEvent)event);
    }
}
