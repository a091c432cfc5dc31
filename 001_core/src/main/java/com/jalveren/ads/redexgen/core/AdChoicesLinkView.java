package com.jalveren.ads.redexgen.core;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AdChoicesLinkView extends RelativeLayout {
    /**
     * Set true as soon as an expand starts; collapseView leaves it alone, and setExpanded is the
     * only other writer here.
     */
    public boolean expanded = false;

    public final AdContext context;
    public final String text;
    public final String url;
    public final String clickParams;

    public final DisplayMetrics metrics;

    public ImageView icon;
    public TextView label;

    /**
     * corner holds four radii in dp and needs at least four entries; each is scaled by density and
     * used for both x and y of one corner, in GradientDrawable's order top-left, top-right,
     * bottom-right, bottom-left.
     */
    public AdChoicesLinkView(final AdContext context,
            final String text,
            final String url,
            final float[] corner,
            final String clickParams) {
        super(context);
        this.context = context;
        this.text = text;
        this.url = url;
        this.clickParams = clickParams;
        this.metrics = context.getResources().getDisplayMetrics();

        final GradientDrawable background = new GradientDrawable();
        background.setColor( 0xff000000);
        // 178 of 255 gives the black fill roughly 70% opacity.
        background.setAlpha(178);
        background.setCornerRadii(new float[] {
                corner[0] * this.metrics.density,
                corner[0] * this.metrics.density,
                corner[1] * this.metrics.density,
                corner[1] * this.metrics.density,
                corner[2] * this.metrics.density,
                corner[2] * this.metrics.density,
                corner[3] * this.metrics.density,
                corner[3] * this.metrics.density
        });

        ViewBackgroundUtil.setBackground(this, background);
        this.setTouchHandler();
        this.addIconView();
        this.addLabelView();

        this.setMinimumWidth(Math.round(20 * this.metrics.density));
        this.setMinimumHeight(Math.round(18 * this.metrics.density));
    }

    private void addIconView() {
        this.icon = new ImageView(this.context);
        this.icon.setImageBitmap(BitmapLoader.load(IconResource.IC_AD_CHOICES));

        this.addView(this.icon);

        final LayoutParams parameters = new LayoutParams(Math.round(16 * this.metrics.density),
                Math.round(16 * this.metrics.density));
        parameters.addRule(ALIGN_PARENT_LEFT);
        parameters.addRule(CENTER_VERTICAL, TRUE);
        // A left margin of 4dp puts the 16dp icon's right edge at 20dp, exactly where the label's
        // 20dp left margin begins.
        parameters.setMargins(Math.round(4 * this.metrics.density),
                Math.round(2 * this.metrics.density),
                Math.round(2 * this.metrics.density),
                Math.round(2 * this.metrics.density));

        this.icon.setLayoutParams(parameters);
    }

    private void addLabelView() {
        this.label = new TextView(this.getContext());

        this.addView(this.label);

        final LayoutParams parameters = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Overrides the WRAP_CONTENT width, so the label starts with zero layout width; its text
        // width only feeds the width animations.
        parameters.width = 0;
        // Truncated by the cast, unlike the rounded icon sizes: at density 1.33 it is 26 px where
        // Math.round would give 27.
        parameters.leftMargin = (int) (20 * this.metrics.density);
        parameters.addRule(ALIGN_PARENT_LEFT);
        parameters.addRule(CENTER_VERTICAL, TRUE);

        this.label.setLayoutParams(parameters);
        this.label.setSingleLine();
        this.label.setText(this.text);
        this.label.setTextSize(10);
        this.label.setTextColor(0xffBDC1C9);
    }

    private void collapseView() {
        final Paint paint = new Paint();
        // getTextSize returns pixels, so the fresh Paint measures the text at the label's real
        // size, though with the Paint's default typeface.
        paint.setTextSize(this.label.getTextSize());
        final int endWidth = Math.round(paint.measureText(this.text) + 4 * this.metrics.density);
        final int startWidth = this.getWidth();
        // The target width is the current width minus the text step: from 108 px with a 68 px step
        // it shrinks to 40 px.
        final int collapsedWidth = startWidth - endWidth;
        final Animation animation = new CollapseWidthAnimation(this, startWidth, collapsedWidth);
        animation.setAnimationListener(new CollapseAnimationListener(this));
        animation.setDuration(300);
        animation.setFillAfter(true);
        this.startAnimation(animation);
    }

    private void expandView() {
        final Paint paint = new Paint();
        paint.setTextSize(this.label.getTextSize());
        // Example at density 2.0: text measuring 60 px gives round(60 + 8) = 68 px, so a 40 px
        // badge grows to 108 px.
        final int width = Math.round(paint.measureText(this.text) + 4 * this.metrics.density);
        final int startWidth = this.getWidth();
        final int endWidth = startWidth + width;
        // Marked expanded before the animation runs, so a touch during the 300 ms expand already
        // sees the expanded state.
        this.expanded = true;
        final Animation animation = new ExpandWidthAnimation(this, startWidth, endWidth);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        animation.setDuration(300);
        animation.setFillAfter(true);
        this.startAnimation(animation);
    }

    private void setTouchHandler() {
        this.setOnTouchListener(new AdChoicesTouchListener(this));
    }

    public static TextView getLabel(final AdChoicesLinkView adChoicesView) {
        return adChoicesView.label;
    }

    public static boolean isExpanded(final AdChoicesLinkView adChoicesView) {
        return adChoicesView.expanded;
    }

    /**
     * Returns the value it stores, so a caller can set and test in one expression.
     */
    public static boolean setExpanded(final AdChoicesLinkView adChoicesView,
            final boolean expanded) {
        adChoicesView.expanded = expanded;
        return expanded;
    }

    public static void expand(final AdChoicesLinkView adChoicesView) {
        adChoicesView.expandView();
    }

    public static AdContext getHostContext(final AdChoicesLinkView adChoicesView) {
        return adChoicesView.context;
    }

    public static void collapse(final AdChoicesLinkView adChoicesView) {
        adChoicesView.collapseView();
    }

    public static String getUrl(final AdChoicesLinkView adChoicesView) {
        return adChoicesView.url;
    }

    public static String getClickParams(final AdChoicesLinkView adChoicesView) {
        return adChoicesView.clickParams;
    }
}
