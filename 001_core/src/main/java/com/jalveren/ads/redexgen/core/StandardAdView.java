package com.jalveren.ads.redexgen.core;

import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class StandardAdView extends NativeAdBase2 {
    public static final int TITLE_BOTTOM_PADDING = (int) (ViewUtils.density * 20.0f);
    public static final int CONTENT_PADDING = (int) (ViewUtils.density * 16.0f);

    public StandardAdView(ContentBuilder adCallbacks, String ctaText, AdData2 adDataSource) {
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
        titleDescContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        titleDescContainer.setPadding(0, 0, 0, TITLE_BOTTOM_PADDING);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        getCtaButton().setLayoutParams(layoutParams);
        LinearLayout linearLayout = new LinearLayout(context);
        ViewUtils.setBackground(linearLayout, new ColorDrawable(-1));
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        contentLayoutParams.addRule(3, getMediaContainer().getId());
        linearLayout.setLayoutParams(contentLayoutParams);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(CONTENT_PADDING, CONTENT_PADDING, CONTENT_PADDING, CONTENT_PADDING);
        linearLayout.addView(titleDescContainer);
        linearLayout.addView(getCtaButton());
        addView(getMediaContainer());
        addView(linearLayout);
    }
}
