/*
 * Holds the text, image source and colors until build is called, and each build call makes a new
 * EndCardView from them. setColors returns the builder so that calls can be chained; until it is
 * called, the colors are opaque white and opaque black.
 */
package com.jalveren.ads.redexgen.core;

// Builds a full-screen ad's end card from its text, its image and the ad's colors.
public final class EndCardViewBuilder {
    public final AdContext context;
    public final String config;
    public final ImageProvider imageProvider;
    public AdColors colors = new AdColors(0xFFFFFFFF, 0xFF000000);

    public EndCardViewBuilder(AdContext context, String config, ImageProvider imageProvider) {
        this.context = context;
        this.config = config;
        this.imageProvider = imageProvider;
    }

    public final EndCardViewBuilder setColors(AdColors colors) {
        this.colors = colors;
        return this;
    }

    public final EndCardView build() {
        EndCardView view = new EndCardView(this.context);
        view.textView.setText(this.config);
        ViewUtils.setBackgroundColor(view, this.colors.getBackgroundColor(false));
        // The card's image comes from the provider's URL, through an ImageLoader started on the
        // card's image view.
        new ImageLoader(view.imageView, this.context).load(this.imageProvider.getUrl());
        return view;
    }
}
