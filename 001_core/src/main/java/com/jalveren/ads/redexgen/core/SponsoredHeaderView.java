/*
 * Builds a one-row sponsored header. It holds a round icon, then a weighted column with the
 * advertiser name above the sponsored label, then the ad choices view at the end. Both texts are
 * limited to one line and styled by the TextStyler.
 */
package com.jalveren.ads.redexgen.core;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalveren.ads.AdChoicesView;
import com.jalveren.ads.NativeAd;

public final class SponsoredHeaderView extends LinearLayout {
    /**
     * Pixel sizes are derived from dp when the class loads; at density 3.0 the icon is 96 px with
     * a 24 px gap.
     */
    public static final int ICON_SIZE =
            (int) (32 * ViewUtils.density);
    public static final int ICON_MARGIN =
            (int) (8 * ViewUtils.density);

    public SponsoredHeaderView(AdContext context, NativeAd nativeAd, TextStyler textStyler,
                               CircularImageView circularImageView, AdChoicesView adOptionsView) {
        super(context);
        setOrientation(HORIZONTAL);
        // Forces the supplied icon view to full circle corners before it is placed.
        circularImageView.setFullCircleCorners(true);
        LayoutParams
                iconLayoutParams = new LayoutParams(ICON_SIZE, ICON_SIZE);
        iconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Only the right margin is set, which spaces the icon from the text column.
        iconLayoutParams.setMargins(0, 0, ICON_MARGIN, 0);
        addView(circularImageView, iconLayoutParams);
        TextView adTitle = new TextView(context);
        textStyler.applyTitleStyle(adTitle);
        adTitle.setMaxLines(1);
        adTitle.setText(nativeAd.getAdvertiserName());
        TextView adBody = new TextView(context);
        textStyler.applyBodyStyle(adBody);
        adBody.setMaxLines(1);
        adBody.setText(nativeAd.getSponsoredTranslation());
        LinearLayout titleAndBodyLayout = new LinearLayout(context);
        titleAndBodyLayout.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 gives the text column all the width left between the icon and the
        // ad choices view. The icon and the column are both centered vertically.
        LayoutParams titleAndBodyLayoutParams =
                new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        titleAndBodyLayoutParams.weight = 1;
        titleAndBodyLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        titleAndBodyLayout.addView(
                adTitle,
                new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleAndBodyLayout.addView(
                adBody,
                new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(titleAndBodyLayout, titleAndBodyLayoutParams);
        addView(
                adOptionsView, new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
