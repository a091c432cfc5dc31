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
    
    public LoadingView(final AdContext adContext, final AttributeSet set) {
        this(adContext, set, 0);
    }
    
    public LoadingView(final AdContext adContext, final AttributeSet set, final int n) {
        super(adContext, set, n);
        this.eventListener = new LoadingEventListener(this);
        // Unit 1 is dip, so this is 40 dp in pixels, e.g. 80 px at density 2.0.
        final int n2 = (int)TypedValue.applyDimension(1, 40.0f, this.getResources().getDisplayMetrics());
        final ProgressBar view = new ProgressBar(this.getContext());
        view.setIndeterminate(true);
        // -1 is opaque white, and SRC_IN tints the spinner with it.
        view.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_IN);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(n2, n2);
        // Rule 13 centers the spinner in this layout.
        layoutParams.addRule(13);
        this.addView(view, layoutParams);
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        // 0 is VISIBLE. The bus subscription happens only while a video view is attached.
        this.setVisibility(0);
        if (this.getVideoView() != null) {
            this.getVideoView().getEventBus().subscribe(this.eventListener);
        }
    }
    
    @Override
    public final void onStop() {
        // This mirrors onStart: unsubscribe, hide (8 is GONE), then call super.
        if (this.getVideoView() != null) {
            this.getVideoView().getEventBus().unsubscribe(this.eventListener);
        }
        this.setVisibility(8);
        super.onStop();
    }
}
