package com.jalveren.ads.redexgen.core;

/**
 * Checks the holder's view on a PauseEvent. onEvent casts, so any other Event2 type throws
 * ClassCastException.
 */
public final class ShownEventSubscriber extends AbstractPauseEventListener
{
    public final ControlView checkView;
    
    public ShownEventSubscriber(final ControlView checkView) {
        this.checkView = checkView;
    }
    
    private final void markChecked(final PauseEvent pauseEvent) {
        ControlView.getCheckableView(this.checkView).setChecked(true);
    }
    
    @Override
    public final void onEvent(final Event2 event2) {
        this.markChecked((PauseEvent)event2);
    }
}
