package com.jalveren.ads.redexgen.core;

/**
 * Checks the holder's view on a CloseEvent. onEvent casts, so any other BusEvent type throws
 * ClassCastException.
 */
public final class CloseCheckSubscriber extends AbstractAdEventListener
{
    public final ControlView checkView;
    
    public CloseCheckSubscriber(final ControlView checkView) {
        this.checkView = checkView;
    }
    
    private final void markChecked(final CloseEvent closeEvent) {
        ControlView.getCheckableView(this.checkView).setChecked(true);
    }
    
    @Override
    public final void onEvent(final BusEvent event) {
        this.markChecked((CloseEvent)event);
    }
}
