package com.jalveren.ads.redexgen.core;

/**
 * Checks the holder's view on a CloseEvent. onEvent casts, so any other Event2 type throws
 * ClassCastException.
 */
public final class SelectedEventSubscriber extends AbstractAdEventListener
{
    public final ControlView checkView;
    
    public SelectedEventSubscriber(final ControlView checkView) {
        this.checkView = checkView;
    }
    
    private final void markChecked(final CloseEvent closeEvent) {
        ControlView.getCheckableView(this.checkView).setChecked(true);
    }
    
    @Override
    public final void onEvent(final Event2 event2) {
        this.markChecked((CloseEvent)event2);
    }
}
