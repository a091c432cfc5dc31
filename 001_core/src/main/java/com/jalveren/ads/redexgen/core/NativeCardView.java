/*
 * Native ad component made of one image view that fills the card, center-crops its image and is
 * tagged as the image card. The card is padded by CARD_PADDING on every side, and both getters
 * return that same image view.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalveren.ads.internal.api.AdNativeComponentView;

public final class NativeCardView extends AdNativeComponentView {
    /**
     * This is 1 dp truncated to pixels; at density 2.625 it is 2 px.
     */
    public static final int CARD_PADDING = ((int) (ViewUtils.DENSITY * 1.0f));
    public final ImageView imageView;

    public NativeCardView(AdContext adContext) {
        super(adContext);
        this.imageView = new CardImageView(adContext);
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewTags.apply(this.imageView, ViewTags.IMAGE_CARD);
        addView(this.imageView, new ViewGroup.LayoutParams(-1, -1));
        ViewUtils.setBackgroundColor(this.imageView, -2130706433);
        setPadding(CARD_PADDING, CARD_PADDING, CARD_PADDING, CARD_PADDING);
    }

    @Override
    public View getAdContentsView() {
        return this.imageView;
    }

    public ImageView getImageCardView() {
        return this.imageView;
    }
}
