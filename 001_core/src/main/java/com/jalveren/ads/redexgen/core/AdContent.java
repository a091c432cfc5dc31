package com.jalveren.ads.redexgen.core;

import android.view.View;
import android.widget.FrameLayout;

// The content of a full-screen ad: its creative's view, which reports a tap to its container as the ad's click.
public class AdContent extends FrameLayout {
    public final AdColors colors = new AdColors(0xFFFFFFFF, 0xFF000000);
    public final ContentBuilder builder;

    public AdContent(ContentBuilder builder) {
        super(builder.adContext);
        this.builder = builder;
        addView(builder.imageView, new LayoutParams(-1, -1));
        setOnClickListener(new ContentClickListener(this));
    }

    public final AdColors getColors() {
        return this.colors;
    }

    public boolean isFullscreen() {
        return false;
    }

    public final int getCloseButtonStyle() {
        return 0;
    }

    public final void prepareForCountdown() {
    }

    // Whether the content's time has run (AdViewBase's countdown).
    public boolean timeComplete = true;

    public final void showIncompleteState() {
        this.timeComplete = false;
    }

    public final void showCompleteState() {
        this.timeComplete = true;
    }

    // Whether the content handles a close itself (it doesn't: the host closes).
    public final boolean canClose(boolean fromToolbar) {
        return false;
    }

    public final void clearSelection() {
        setSelected(false);
    }

    public final void destroy() {
        removeAllViews();
    }

    // A tap on the content: the ad's click, told to the host.
    public static final class ContentClickListener implements View.OnClickListener {
        public final AdContent content;

        public ContentClickListener(AdContent content) {
            this.content = content;
        }

        @Override
        public final void onClick(View view) {
            if (this.content.getParent() instanceof AdContainer) {
                ((AdContainer) this.content.getParent()).onContentClicked();
            }
        }
    }
}
