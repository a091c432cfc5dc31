/*
 * Wraps a CheckBox, hidden at first, whose content description follows its checked state. Five
 * handlers are subscribed to the video view's event bus in onStart, and the same array is removed
 * in onStop, so the two calls must come in pairs.
 */
package com.jalveren.ads.redexgen.core;

import android.widget.CheckBox;
import android.widget.CompoundButton;

// A media view's play/pause control: checked while the video is paused, when it reads as its play label (its
// pause label otherwise); it follows the player's events and shows once the video plays (ToggleTask unchecks it then).
public final class ControlView extends VideoChildView {
    public final CheckBox checkableView;
    /**
     * Built once in the constructor and reused, so unsubscribe is given the very objects that
     * subscribe registered.
     */
    public final EventHandler<?>[] subscribers;
    public String playAccessibilityLabel;
    public String pauseAccessibilityLabel;

    public ControlView(AdContext adContext) {
        super(adContext);
        this.checkableView = new CheckBox(adContext);
        // The labels are read at each change rather than at construction; a label that is still
        // null leaves the description null.
        this.checkableView.setOnCheckedChangeListener((button, checked) ->
                button.setContentDescription(checked ? this.playAccessibilityLabel : this.pauseAccessibilityLabel));
        addView(this.checkableView);
        setVisibility(GONE);
        this.subscribers = new EventHandler<?>[]{new ControlSelectedSubscriber(this), new ControlDeselectedSubscriber(this),
                new ControlShownSubscriber(this), new ControlVisibleSubscriber(this), new VisibleEventBase() {
                    @Override
                    public void onEvent(BusEvent event) {
                        // Posted to the view's message queue rather than run inline, so the toggle
                        // runs on the UI thread whichever thread the bus event arrives on.
                        post(new ToggleTask(ControlView.this));
                    }
                }};
    }

    public static CompoundButton getCheckableView(ControlView controlView) {
        return controlView.checkableView;
    }

    public static void setChecked(ControlView controlView, boolean checked) {
        controlView.checkableView.setChecked(checked);
    }

    public final void setPlayAccessibilityLabel(String label) {
        this.playAccessibilityLabel = label;
    }

    public final void setPauseAccessibilityLabel(String label) {
        this.pauseAccessibilityLabel = label;
    }

    @Override
    public final void onStart() {
        getVideoView().getEventBus().subscribe(this.subscribers);
    }

    @Override
    public final void onStop() {
        getVideoView().getEventBus().unsubscribe(this.subscribers);
    }
}
