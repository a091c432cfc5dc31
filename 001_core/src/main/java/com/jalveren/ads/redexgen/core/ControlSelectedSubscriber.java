package com.jalveren.ads.redexgen.core;

/**
 * Checks the control's view on a CloseEvent. onEvent casts, so other BusEvent types throw
 * ClassCastException.
 */
public final class ControlSelectedSubscriber extends AbstractAdEventListener
{
    public final ControlView controlView;
    
    public ControlSelectedSubscriber(final ControlView controlView) {
        this.controlView = controlView;
    }
    
    private final void markChecked(final CloseEvent closeEvent) {
        ControlView.getCheckableView(this.controlView).setChecked(true);
    }
    
    @Override
    public final void onEvent(final BusEvent event) {
        this.markChecked((CloseEvent)event);
    }
}
