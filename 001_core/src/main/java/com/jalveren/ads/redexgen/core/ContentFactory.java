package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

// Builds a full-screen ad's content: laid out as a native ad (StandardAdView) or full-bleed where the
// response asks for it.
public final class ContentFactory {
    public static final String STANDARD = "standard";
    // The creative with a native layout over its foot (NativeAdLayoutBuilder: a card, or the ad's cards as a
    // carousel) whose call to action clicks the ad.
    public static final String NATIVE = "native";

    public static AdContent create(ContentBuilder builder, @Nullable View overlay, boolean interstitial) {
        if (STANDARD.equals(builder.adData.getTemplate())) {
            return new StandardAdView(builder, builder.adData.getCtaText(), builder.adData);
        }
        if (NATIVE.equals(builder.adData.getTemplate())) {
            AdContent content = new AdContent(builder);
            ButtonView ctaButton = new ButtonView(builder.adContext);
            ctaButton.setText(builder.adData.getCtaText());
            ctaButton.setOnClickListener(new AdContent.ContentClickListener(content));
            content.addView(new NativeAdLayoutBuilder(builder.adContext, builder.eventLogger, builder.adData)
                    .buildView(ctaButton).second, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            return content;
        }
        if (builder.adData.getAdInfo().getCreative().fullBleed) {
            return new FullBleedAdContent(builder);
        }
        return new AdContent(builder);
    }
}
