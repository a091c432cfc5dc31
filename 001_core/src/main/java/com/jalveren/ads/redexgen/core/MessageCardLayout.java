/*
 * Builds a centered message card: an icon, a title, an optional body and two full-width buttons,
 * stacked vertically in a LinearLayout inside a padded RelativeLayout. The constructor creates the
 * child views, styles them from two colors, then calls layoutViews, which adds them top to bottom.
 * The body view has to be created or left null before layoutViews runs, because layoutViews adds a
 * body row only when the view exists. All sizes come from density-scaled pixel constants.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MessageCardLayout extends RelativeLayout {
    /**
     * Each dimension is a dp value times ViewUtils.DENSITY, truncated to whole pixels when the
     * class loads; at density 1.5, BUTTON_PADDING is 18, ICON_SIZE 90, MARGIN 24, PADDING 36 and
     * SMALL_MARGIN 12.
     */
    public static final int BUTTON_PADDING = ((int) (ViewUtils.DENSITY * 12.0f));
    public static final int ICON_SIZE = ((int) (ViewUtils.DENSITY * 60.0f));
    public static final int MARGIN = ((int) (ViewUtils.DENSITY * 16.0f));
    public static final int PADDING = ((int) (ViewUtils.DENSITY * 24.0f));
    public static final int SMALL_MARGIN = ((int) (ViewUtils.DENSITY * 8.0f));
    /**
     * Not final, since it is assigned only for a non-empty body; read it only after a null check,
     * as the constructor and layoutViews do.
     */
    @Nullable
    public TextView bodyView;
    public final LinearLayout contentLayout;
    public final ImageView imageView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleView;

    /**
     * foregroundColor colors the title, body, icon tint, secondary text and primary background;
     * backgroundColor colors the primary text and, through applyAlpha with 20, the secondary
     * background.
     */
    public MessageCardLayout(AdContext adContext, int foregroundColor, int backgroundColor, String title, @Nullable String body, String primaryText, String secondaryText, Bitmap bitmap) {
        super(adContext);
        this.titleView = new TextView(adContext);
        this.primaryButton = new Button(adContext);
        this.secondaryButton = new Button(adContext);
        this.imageView = new ImageView(adContext);
        this.contentLayout = new LinearLayout(adContext);
        // The body view is built only for a non-empty body; for null or empty it stays null and is
        // neither styled nor laid out.
        if (!TextUtils.isEmpty(body)) {
            this.bodyView = new TextView(adContext);
        }
        this.titleView.setText(title);
        this.titleView.setTextColor(foregroundColor);
        ViewUtils.setTextStyle(this.titleView, true, 20);
        if (this.bodyView != null) {
            this.bodyView.setText(body);
            this.bodyView.setTextColor(foregroundColor);
            ViewUtils.setTextStyle(this.bodyView, false, 18);
        }
        this.imageView.setImageBitmap(bitmap);
        this.imageView.setColorFilter(foregroundColor);
        this.primaryButton.setText(primaryText);
        ViewUtils.setTextStyle(this.primaryButton, true, 18);
        this.primaryButton.setAllCaps(true);
        this.primaryButton.setTextColor(backgroundColor);
        this.primaryButton.setPadding(BUTTON_PADDING, BUTTON_PADDING, BUTTON_PADDING, BUTTON_PADDING);
        this.secondaryButton.setText(secondaryText);
        ViewUtils.setTextStyle(this.secondaryButton, true, 18);
        this.secondaryButton.setAllCaps(true);
        this.secondaryButton.setTextColor(foregroundColor);
        this.secondaryButton.setPadding(BUTTON_PADDING, BUTTON_PADDING, BUTTON_PADDING, BUTTON_PADDING);
        int secondaryColor = StringLookup.applyAlpha(backgroundColor, 20);
        ViewUtils.setRoundedBackground(this.primaryButton, foregroundColor, SMALL_MARGIN);
        ViewUtils.setRoundedBackground(this.secondaryButton, secondaryColor, SMALL_MARGIN);
        // Must come after bodyView is created or left null, because layoutViews uses that to
        // decide whether to add a body row.
        layoutViews();
        // 17 is Gravity.CENTER, which centers the content block inside the padded card.
        setGravity(17);
    }

    private void layoutViews() {
        setPadding(PADDING, PADDING, PADDING, PADDING);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the content column spans the card's
        // width and is only as tall as its rows.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        // 1 is vertical, so each addView below places a new row under the previous one, in call
        // order.
        this.contentLayout.setOrientation(1);
        this.contentLayout.setGravity(14);
        addView(this.contentLayout, layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ICON_SIZE, ICON_SIZE);
        layoutParams2.setMargins(0, 0, 0, MARGIN);
        // 1 is CENTER_HORIZONTAL, which centers the fixed-size icon in the full-width column.
        layoutParams2.gravity = 1;
        this.contentLayout.addView(this.imageView, layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        // Integer division halves the gap below the title: with MARGIN 24 it is 12, and with an
        // odd MARGIN the half pixel is dropped.
        layoutParams3.setMargins(0, 0, 0, MARGIN / 2);
        this.titleView.setGravity(17);
        this.contentLayout.addView(this.titleView, layoutParams3);
        if (this.bodyView != null) {
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams4.setMargins(0, 0, 0, MARGIN);
            this.bodyView.setGravity(17);
            this.contentLayout.addView(this.bodyView, layoutParams4);
        }
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams5.setMargins(0, 0, 0, MARGIN);
        this.contentLayout.addView(this.primaryButton, layoutParams5);
        // Both buttons share one LayoutParams object, so they get the same width and bottom
        // MARGIN, and a later edit to it changes both.
        this.contentLayout.addView(this.secondaryButton, layoutParams5);
    }
}
