/*
 * A centered, indeterminate spinner, 40 dp square, drawn over the video. It is shown from onStart
 * and hidden from onStop. While it runs, its eventListener is subscribed to the player's event bus
 * when a player is present, and it is unsubscribed on stop before the view is hidden.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class LoadingView extends VideoChildView
{
    public final EventHandler<VisibleEvent> eventListener;
    
    public LoadingView(final AdContext adContext) {
        this(adContext, null);
    }
    
    public LoadingView(final AdContext adContext, final AttributeSet attrs) {
        this(adContext, attrs, 0);
    }
    
    public LoadingView(final AdContext adContext, final AttributeSet attrs, final int defStyleAttr) {
        super(adContext, attrs, defStyleAttr);
        this.eventListener = new LoadingEventListener(this);
        // This is 40 dp in pixels, e.g. 80 px at density 2.0.
        final int size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, this.getResources().getDisplayMetrics());
        final ProgressBar view = new ProgressBar(this.getContext());
        view.setIndeterminate(true);
        // SRC_IN with color -1, which is opaque white, recolors the spinner drawable and keeps its
        // shape.
        view.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_IN);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(view, layoutParams);
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        // 0 is View.VISIBLE; onStop sets 8, which is View.GONE, so the spinner takes no layout
        // space once stopped.
        this.setVisibility(0);
        if (this.getVideoView() != null) {
            this.getVideoView().getEventBus().subscribe(this.eventListener);
        }
    }
    
    @Override
    public final void onStop() {
        if (this.getVideoView() != null) {
            this.getVideoView().getEventBus().unsubscribe(this.eventListener);
        }
        this.setVisibility(8);
        super.onStop();
    }
}
