/*
 * Builds and animates the AdChoices badge of a native ad. initialize decides whether the badge is
 * hidden, starts collapsed (icon only, zero-width label) or starts expanded (label only), then
 * styles it. expand and collapse measure the label text and start a 300 ms ExpandAnimation or
 * CollapseAnimation that resizes the view and its label together. The static accessors let those
 * animations and the listener classes reach the view, label, ad and expanded flag, and decode
 * turns a slice of the static byte table into the fallback label text.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalveren.ads.AdChoicesView;
import com.jalveren.ads.NativeAdBase;
import com.jalveren.ads.NativeAdLayout;
import com.jalveren.ads.internal.api.AdChoicesViewApi;

import java.util.Arrays;

public final class AdChoicesController implements AdChoicesViewApi {
    public static byte[] encodedBytes;
    public final AdChoicesView adChoicesView;
    public final NativeAdBase nativeAd;
    public final AdContext imageFetcher;
    public String adChoicesText;
    public TextView label;
    /**
     * Read once at construction; every dp size in this class is multiplied by it to get pixels.
     */
    public final float density;
    /**
     * True while the label is shown at full width; initialize sets it from the icon case, and
     * expand sets it before its animation starts.
     */
    public boolean expanded;

    public AdChoicesController(final AdChoicesView adChoicesView, final Context context, final NativeAdBase nativeAd) {
        this.expanded = false;
        this.adChoicesView = adChoicesView;
        this.imageFetcher = AdImageLoaderFactory.create(context);
        this.nativeAd = nativeAd;
        this.density = ViewUtils.density;
    }
    
    /**
     * Converts the icon's dp size to pixels, e.g. a 16x12 icon at density 2 gives a 32x24 px view,
     * with a 4 dp left margin and 2 dp on the other sides, then loads the image through this
     * controller's fetcher.
     */
    private ImageView createIcon(final AdIcon icon) {
        final ImageView iconView = new ImageView(this.adChoicesView.getContext());
        this.adChoicesView.addView(iconView);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Math.round(icon.getWidth() * this.density), Math.round(icon.getHeight() * this.density));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.setMargins(Math.round(4.0f * this.density), Math.round(2.0f * this.density), Math.round(2.0f * this.density), Math.round(2.0f * this.density));
        iconView.setLayoutParams(layoutParams);

        NativeAdImpl.loadImage(icon, iconView, this.imageFetcher);

        return iconView;
    }

    public static TextView getLabel(final AdChoicesController controller) {
        return controller.label;
    }

    public static AdChoicesView getAdChoicesView(final AdChoicesController controller) {
        return controller.adChoicesView;
    }

    public static NativeAdBase getNativeAd(final AdChoicesController controller) {
        return controller.nativeAd;
    }

    /**
     * Needs label and adChoicesText from initialize. The label's width is its text measured at the
     * label's text size plus 4 dp, and the view shrinks by that amount from its current width;
     * expanded is not changed here.
     */
    private void collapse() {
        final Paint paint = new Paint();
        paint.setTextSize(this.label.getTextSize());
        final int labelWidth = Math.round(paint.measureText(this.adChoicesText) + 4.0f * this.density);
        final int startWidth = this.adChoicesView.getWidth();
        final int endWidth = startWidth - labelWidth;
        final CollapseAnimation animation = new CollapseAnimation(this, startWidth, endWidth);
        animation.setAnimationListener(new AdChoicesControllerCollapseListener(this));
        animation.setDuration(300L);
        // Fill-after keeps the final width in effect once the animation ends.
        animation.setFillAfter(true);
        this.adChoicesView.startAnimation(animation);
    }

    /**
     * Grows the view by the measured label width, e.g. a 40 px view, 50 px of text and density 2
     * give 50 + 8 = 58, so it ends at 98 px; expanded is set first, so isExpanded already reports
     * true while the animation runs.
     */
    private void expand() {
        final Paint paint = new Paint();
        paint.setTextSize(this.label.getTextSize());
        final int labelWidth = Math.round(paint.measureText(this.adChoicesText) + 4.0f * this.density);
        final int startWidth = this.adChoicesView.getWidth();
        final int endWidth = startWidth + labelWidth;
        this.expanded = true;
        final ExpandAnimation animation = new ExpandAnimation(this, startWidth, endWidth);
        animation.setAnimationListener(new AdChoicesControllerExpandListener(this));
        animation.setDuration(300L);
        animation.setFillAfter(true);
        this.adChoicesView.startAnimation(animation);
    }

    public static void expandController(final AdChoicesController controller) {
        controller.expand();
    }

    public static void collapseController(final AdChoicesController controller) {
        controller.collapse();
    }

    public static boolean isExpanded(final AdChoicesController controller) {
        return controller.expanded;
    }

    public static boolean setExpanded(final AdChoicesController controller, final boolean expanded) {
        return controller.expanded = expanded;
    }

    @Override
    public final void initialize(final boolean loadLogo, final @Nullable NativeAdLayout nativeAdLayout) {
        // The layout is handed to the ad before its data is read, so the ad holds it even when the
        // badge ends up hidden.
        NativeAdImpl.fromInternal(this.nativeAd.getInternalNativeAd()).setNativeAdLayout(nativeAdLayout);
        final NativeAdData data = NativeAdImpl.fromInternal(this.nativeAd.getInternalNativeAd()).getAdData();
        // The ad data may ask for the AdChoices view to be hidden entirely.
        if (data != null && data.shouldHideAdChoices() && !data.forceShowAdChoices()) {
            // GONE: the badge takes no space when the ad data asks for it to be hidden and does
            // not force it to show.
            this.adChoicesView.setVisibility(8);
            return;
        }
        this.adChoicesText = this.nativeAd.getAdChoicesText();
        // A null or empty text from the ad falls back to the decoded default label.
        if (TextUtils.isEmpty(this.adChoicesText)) {
            this.adChoicesText = decode(0, 9, 95);
        }
        final AdIcon adIcon = NativeAdImpl.fromInternal(this.nativeAd.getInternalNativeAd()).getAdChoicesIcon();
        // Both dimensions wrap content unless the icon case below sets them.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        this.adChoicesView.setOnTouchListener(new AdChoicesControllerTouchListener(this));
        this.label = new TextView(this.adChoicesView.getContext());
        this.adChoicesView.addView(this.label);
        final RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
        // Without an icon, or when loadLogo is false, the wrap-content label shows in full, so the
        // badge starts expanded.
        if (loadLogo && adIcon != null) {
            // Start collapsed: only the icon is visible, the label has no width.
            labelParams.addRule(11, this.createIcon(adIcon).getId());
            labelParams.width = 0;
            // The view fits the icon plus 4 dp wide and 2 dp high, e.g. a 16x16 icon at density 2
            // gives 40x36 px.
            layoutParams.width = Math.round((adIcon.getWidth() + 4) * this.density);
            layoutParams.height = Math.round((adIcon.getHeight() + 2) * this.density);
            this.expanded = false;
        } else {
            this.expanded = true;
        }
        this.adChoicesView.setLayoutParams(layoutParams);
        labelParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        this.label.setLayoutParams(labelParams);
        this.label.setSingleLine();
        this.label.setText(this.adChoicesText);
        this.label.setTextSize(10.0f);
        this.label.setTextColor(-4341303);
        // The view and the label get the same default background.
        ViewBackgroundUtil.applyBackground(this.adChoicesView, ViewBackgroundUtil.DEFAULT_BACKGROUND);
        ViewBackgroundUtil.applyBackground(this.label, ViewBackgroundUtil.DEFAULT_BACKGROUND);
    }

    // Decodes a slice of the obfuscated byte table.
    public static String decode(final int n, final int n2, final int n3) {
        // Copies n2 bytes starting at n and XORs each with n3 XOR 0x37; a slice running past the
        // table end is padded with zero bytes by copyOfRange.
        final byte[] copy = Arrays.copyOfRange(AdChoicesController.encodedBytes, n, n + n2);
        for (int i = 0; i < copy.length; ++i) {
            copy[i] ^= (byte)(n3 ^ 0x37);
        }
        return new String(copy);
    }

    public static void initBytes() {
        AdChoicesController.encodedBytes = new byte[] { 41, 12, 43, 0, 7, 1, 11, 13, 27 };
    }

    static {
        // Fills the table when the class loads, so decode works before any controller exists.
        initBytes();
    }
}
