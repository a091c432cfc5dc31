/*
 * A video overlay that holds one button captioned with its label and index, along with a URL and
 * an atomic clicked flag. Its listeners are attached only while the view runs: onStart subscribes
 * videoListener to the player's event bus and sets a click listener, and onStop removes both. The
 * static accessors expose the fields and the player to code that holds a view.
 */
package com.jalveren.ads.redexgen.core;

import android.widget.RelativeLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ClickableLabelView extends VideoChildView
{
    public final EventHandler<LabelEvent> videoListener;
    public final int index;
    public final String label;
    public final String url;
    /**
     * Starts false; getClickedFlag hands out this shared instance, so any changes to it are
     * atomic.
     */
    public final AtomicBoolean clicked;
    public final LabelButton button;
    
    /**
     * The button is added with WRAP_CONTENT in both directions, and for label "Go" and index 2 its
     * text reads "Go 2".
     */
    public ClickableLabelView(final AdContext adContext, final int index, final String label, final String url) {
        super(adContext);
        this.videoListener = new LabelEventListener(this);
        this.index = index;
        this.label = label;
        this.url = url;
        this.clicked = new AtomicBoolean(false);
        this.button = new LabelButton(adContext);
        this.button.setText(this.label + " " + index);
        this.addView(this.button, new RelativeLayout.LayoutParams(-2, -2));
    }
    
    public static int getIndex(final ClickableLabelView view) {
        return view.index;
    }
    
    public static AdPlayer getVideoView(final ClickableLabelView view) {
        return view.getVideoView();
    }
    
    public static AdPlayer getLabelVideoView(final ClickableLabelView view) {
        return view.getVideoView();
    }
    
    public static AdPlayer lookupVideoView(final ClickableLabelView view) {
        return view.getVideoView();
    }
    
    public static AdPlayer resolveVideoView(final ClickableLabelView view) {
        return view.getVideoView();
    }
    
    public static LabelButton getButton(final ClickableLabelView view) {
        return view.button;
    }
    
    public static String getLabel(final ClickableLabelView view) {
        return view.label;
    }
    
    public static String getUrl(final ClickableLabelView view) {
        return view.url;
    }
    
    public static AtomicBoolean getClickedFlag(final ClickableLabelView view) {
        return view.clicked;
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        // With no player present, only the click listener is set.
        if (this.getVideoView() != null) {
            this.getVideoView().getEventBus().subscribe(this.videoListener);
        }
        this.button.setOnClickListener(new StateClickListener(this));
    }
    
    @Override
    public final void onStop() {
        if (this.getVideoView() != null) {
            this.button.setOnClickListener(null);
            // This removes the same listener instance that onStart subscribed.
            this.getVideoView().getEventBus().unsubscribe(this.videoListener);
        }
        super.onStop();
    }
}
