/*
 * Builds views with static methods. Each method makes a NativeAdLayout, fills it, and registers
 * that layout with the ad before returning it. The native path stacks a column inside the layout
 * and sizes it to the type's height. The banner path adds a single NativeBannerAdView at the
 * layout's default size. Image loading and text styling use an AdContext from AdImageLoaderFactory
 * and a TextStyler made from the attributes.
 */
package com.jalveren.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalveren.ads.redexgen.core.AdContext;
import com.jalveren.ads.redexgen.core.AdIcon;
import com.jalveren.ads.redexgen.core.AdImageLoaderFactory;
import com.jalveren.ads.redexgen.core.CircularImageView;
import com.jalveren.ads.redexgen.core.NativeAdImpl;
import com.jalveren.ads.redexgen.core.NativeBannerAdView;
import com.jalveren.ads.redexgen.core.NativeCardView;
import com.jalveren.ads.redexgen.core.SponsoredHeaderView;
import com.jalveren.ads.redexgen.core.TextLayout;
import com.jalveren.ads.redexgen.core.TextStyler;
import com.jalveren.ads.redexgen.core.ViewUtils;

import java.util.Arrays;

// The SDK's templates for a native ad (header, cover image, body, call to action) and a native banner ad
// (title, body, AdChoices), registered for the ad's clicks and impression.
public final class NativeAdView {
    /**
     * Template heights in dp. render multiplies them by ViewUtils.density to get pixels.
     */
    public enum Type {
        HEIGHT_50(50),
        HEIGHT_100(100),
        HEIGHT_300(300),
        HEIGHT_400(400);

        public final int height;

        Type(int height) {
            this.height = height;
        }

        public final int getHeight() {
            return this.height;
        }
    }

    /**
     * Uses HEIGHT_300 when no type is given.
     */
    public static View render(Context context, NativeAd nativeAd, @Nullable NativeAdViewAttributes attributes) {
        return render(context, nativeAd, Type.HEIGHT_300, attributes);
    }

    public static View render(Context context, NativeAd nativeAd, Type type, @Nullable NativeAdViewAttributes attributes) {
        AdContext adContext = AdImageLoaderFactory.create(context);
        // Null attributes fall back to a new NativeAdViewAttributes, which gives a black title and
        // dark grey description.
        TextStyler textStyler = new TextStyler(attributes == null ? new NativeAdViewAttributes() : attributes);
        NativeAdLayout layout = new NativeAdLayout(context);
        CircularImageView iconView = new CircularImageView(adContext);
        // The header's AdChoices badge is made expandable and is given this same layout.
        SponsoredHeaderView header = new SponsoredHeaderView(adContext, nativeAd, textStyler, iconView,
                new AdChoicesView(context, nativeAd, true, layout));
        NativeCardView card = new NativeCardView(adContext);
        // The cover image is loaded into the card only when the ad has one; otherwise the card
        // stays empty.
        AdIcon cover = NativeAdImpl.fromInternal(nativeAd.getInternalNativeAd()).getAdCoverImage();
        if (cover != null) {
            NativeAdImpl.loadImage(cover, card.getImageCardView(), adContext);
        }
        TextView body = new TextView(context);
        textStyler.applyBodyStyle(body);
        body.setText(nativeAd.getAdBodyText());
        Button callToAction = new Button(context);
        callToAction.setText(nativeAd.getAdCallToAction());
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(header);
        // A height of 0 with weight 1 lets the card take whatever height the header, body and
        // button leave in the column.
        column.addView(card, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(body);
        column.addView(callToAction);
        // The column's height is the type's dp times the density, truncated to an int. For
        // example, HEIGHT_300 at density 2.0 gives 600 px.
        layout.addView(column, new NativeAdLayout.LayoutParams(NativeAdLayout.LayoutParams.MATCH_PARENT,
                (int) (type.getHeight() * ViewUtils.density)));
        // Only the card and the button are registered as clickable. The header's icon view goes in
        // as the icon view.
        nativeAd.registerViewForInteraction(layout, iconView, Arrays.asList(card, callToAction));
        return layout;
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type, @Nullable NativeAdViewAttributes attributes) {
        AdContext adContext = AdImageLoaderFactory.create(context);
        NativeAdLayout layout = new NativeAdLayout(context);
        // HEIGHT_50 gets the compact text layout, because 50 is not above 50. HEIGHT_100, 300 and
        // 400 get the expanded layout.
        NativeBannerAdView bannerView = new NativeBannerAdView(adContext, nativeBannerAd,
                type.getHeight() > Type.HEIGHT_50.getHeight() ? TextLayout.EXPANDED : TextLayout.COMPACT,
                new TextStyler(attributes == null ? new NativeAdViewAttributes() : attributes),
                new AdChoicesView(context, nativeBannerAd, true, layout));
        layout.addView(bannerView);
        // No icon view and no clickable list are passed for the banner template.
        nativeBannerAd.registerViewForInteraction(layout, null, null);
        return layout;
    }
}
