package com.jalveren.ads.redexgen.core;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

// Full-screen content laid out as a native ad (StandardAdView): the creative's image in a media container,
// the ad's title and description, and its call-to-action button, which clicks the ad as a tap does.
public abstract class NativeLayoutContent extends AdContent {
    public final boolean fullscreen;
    public final FrameLayout mediaContainer;
    public final TitleDescContainer titleDescContainer;
    public final Button ctaButton;

    public NativeLayoutContent(ContentBuilder builder, boolean fullscreen, String ctaText, FullscreenAdData adData) {
        super(builder);
        this.fullscreen = fullscreen;
        this.mediaContainer = new FrameLayout(builder.adContext);
        this.mediaContainer.setId(View.generateViewId());
        removeView(builder.imageView);
        this.mediaContainer.addView(builder.imageView);
        this.titleDescContainer = new TitleDescContainer(builder.adContext, adData.getTitle(), adData.getBody());
        this.ctaButton = new Button(builder.adContext);
        this.ctaButton.setText(ctaText);
        this.ctaButton.setOnClickListener(new ContentClickListener(this));
        buildLayout(builder.adContext);
    }

    public abstract boolean isScrollable();

    public abstract void buildLayout(AdContext context);

    @Override
    public final boolean isFullscreen() {
        return this.fullscreen;
    }

    public final TitleDescContainer getTitleDescContainer() {
        return this.titleDescContainer;
    }

    public final Button getCtaButton() {
        return this.ctaButton;
    }

    public final FrameLayout getMediaContainer() {
        return this.mediaContainer;
    }
}
