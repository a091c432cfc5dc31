/*
 * Native layout content that puts the media container at the top. Below it sits a white vertical
 * panel holding the title and description, followed by the call-to-action button. The layout is
 * fixed and never scrolls.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class StandardAdView extends NativeLayoutContent {
    /**
     * Pixel sizes come from ViewUtils.density. At density 2.0 these give 40 and 32 px.
     */
    public static final int TITLE_BOTTOM_PADDING = (int) (ViewUtils.density * 20.0f);
    public static final int CONTENT_PADDING = (int) (ViewUtils.density * 16.0f);

    public StandardAdView(ContentBuilder adCallbacks, String ctaText, FullscreenAdData adDataSource) {
        super(adCallbacks, false, ctaText, adDataSource);
    }

    @Override
    public final boolean isScrollable() {
        return false;
    }

    @Override
    public final void buildLayout(AdContext context) {
        TitleDescContainer titleDescContainer = getTitleDescContainer();
        titleDescContainer.setAlignment(3);
        titleDescContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        titleDescContainer.setPadding(0, 0, 0, TITLE_BOTTOM_PADDING);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        getCtaButton().setLayoutParams(layoutParams);
        LinearLayout linearLayout = new LinearLayout(context);
        // -1 is opaque white as an ARGB int.
        ViewUtils.setBackground(linearLayout, new ColorDrawable(-1));
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placing the panel below the media depends on the media container having an id.
        contentLayoutParams.addRule(RelativeLayout.BELOW, getMediaContainer().getId());
        linearLayout.setLayoutParams(contentLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(CONTENT_PADDING, CONTENT_PADDING, CONTENT_PADDING, CONTENT_PADDING);
        linearLayout.addView(titleDescContainer);
        linearLayout.addView(getCtaButton());
        // Both children go into this RelativeLayout, and the panel's BELOW rule places it under
        // the media.
        addView(getMediaContainer());
        addView(linearLayout);
    }
}
