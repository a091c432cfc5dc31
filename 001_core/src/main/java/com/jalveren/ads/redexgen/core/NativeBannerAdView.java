/*
 * Lays out a native banner ad in two rows. The top row holds the advertiser name, cut to one line
 * with an ellipsis, beside the ad choices view. The bottom row holds the untrimmed body text. The
 * TextStyler supplies the text styles, and TextLayout sets how tall the body is.
 */
package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalveren.ads.AdChoicesView;
import com.jalveren.ads.NativeBannerAd;

public final class NativeBannerAdView extends LinearLayout {

  public NativeBannerAdView(
          AdContext adContext,
          NativeBannerAd nativeBannerAd,
          TextLayout textLayout,
          TextStyler textStyler,
          AdChoicesView adOptionsView) {
    super(adContext);
    TextView titleText = new TextView(getContext());
    textStyler.applyTitleStyle(titleText);
    titleText.setText(nativeBannerAd.getAdvertiserName());
    titleText.setEllipsize(TextUtils.TruncateAt.END);
    titleText.setMaxLines(1);

    TextView bodyText = new TextView(getContext());
    textStyler.applyBodyStyle(bodyText);
    bodyText.setText(nativeBannerAd.getAdUntrimmedBodyText());
    // EXPANDED gives the body exactly two lines; every other layout gives it one.
    bodyText.setLines(textLayout == TextLayout.EXPANDED ? 2 : 1);
    LinearLayout textLinearLayout = new LinearLayout(getContext());
    textLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
    textLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
    // Width 0 with weight 1 gives the title all the width the ad choices view leaves. A long name
    // is then ellipsized instead of pushing that view out of the row.
    LinearLayout.LayoutParams titleLayoutParams =
        new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
    titleLayoutParams.weight = 1;
    textLinearLayout.addView(titleText, titleLayoutParams);
    textLinearLayout.addView(
        adOptionsView, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    setOrientation(LinearLayout.VERTICAL);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    addView(textLinearLayout, layoutParams);
    addView(bodyText, layoutParams);
  }
}
