/*
 * Rebuilds the base ad view's children so contentLayout holds, in order, the action button, the
 * message text and the close button, with paddings and sizes derived from screen density. The
 * constructor lays out the children, then calls setToolbarActionMode, which picks which of them
 * are shown for the given mode and which close-button bitmap is used. setBackgroundColor paints
 * contentLayout instead of the outer view.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Arrays;

public final class AppInstallView extends AdBaseView {
    public static byte[] encodedStrings;
    public static final int closeButtonSize;
    public static final int cornerRadius;
    public static final int iconSize;
    public static final int imageSize;
    public static final int smallPadding;

    static {
        // initEncodedStrings runs first so decode has its table. Each size is dp times density,
        // truncated by the int cast; at density 2.0, smallPadding is 20 and cornerRadius is 100.
        initEncodedStrings();
        smallPadding = (int) (ViewUtils.density * 10.0f);
        closeButtonSize = (int) (ViewUtils.density * 24.0f);
        imageSize = (int) (ViewUtils.density * 30.0f);
        iconSize = (int) (ViewUtils.density * 30.0f);
        cornerRadius = (int) (ViewUtils.density * 50.0f);
    }

    public AppInstallView(AdContext adContext, int toolbarMode) {
        super(adContext, toolbarMode);
        super.setPadding(smallPadding, 0, smallPadding, 0);
        // Thirds use integer division, so a smallPadding of 20 gives 6 pixels top and bottom.
        super.contentLayout.setPadding(smallPadding, smallPadding / 3, smallPadding, smallPadding / 3);
        super.messageView.setTextSize(13.0f);
        super.messageView.setPadding(smallPadding / 4, smallPadding / 2, smallPadding / 4, smallPadding / 2);
        super.messageView.setTextColor(-1);
        // Here -2 is WRAP_CONTENT and gravity 16 is CENTER_VERTICAL.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.gravity = 16;
        // The action button gets fixed iconSize-square params rather than the wrap params.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        imageParams.gravity = 16;
        super.actionButton.setPadding(smallPadding / 3, smallPadding / 3, smallPadding / 3, smallPadding / 3);
        super.actionButton.setButtonText(StringLookup.lookup(-1, 77), -1);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(closeButtonSize, closeButtonSize);
        closeParams.setMargins(0, 0, 0, 0);
        closeParams.gravity = 16;
        super.closeButton.setPadding(0, 0, 0, 0);
        // Both containers are emptied before re-adding, so each child ends up attached only once,
        // in the new order.
        super.removeAllViews();
        super.addView(super.contentLayout, params);
        super.contentLayout.removeAllViews();
        super.contentLayout.addView(super.actionButton, imageParams);
        super.contentLayout.addView(super.messageView, params);
        super.contentLayout.addView(super.closeButton, closeParams);
        // This must come after the children are added, because mode 0 edits the close button's
        // layout params.
        setToolbarActionMode(toolbarMode);
    }

    @Override // android.view.View
    public void setBackgroundColor(int backgroundColor) {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(0);
        gradient.setCornerRadius(cornerRadius);
        gradient.setColor(backgroundColor);
        ViewUtils.setBackground(super.contentLayout, gradient);
    }

    @Override // com.jalveren.ads.redexgen.core.AdBaseView
    public void setToolbarActionMode(int toolbarActionMode) {
        super.toolbarActionMode = toolbarActionMode;
        super.actionButton.setVisibility(toolbarActionMode == 2 ? 0 : 8);
        super.closeButton.setVisibility(toolbarActionMode == 2 ? 8 : 0);
        setVisibility(0);
        AppInstallType appInstallType;
        if (toolbarActionMode == 0) {
            appInstallType = AppInstallType.CROSS_APP_INSTALL;
            super.contentLayout.setPadding(smallPadding / 3, smallPadding / 3, smallPadding / 3, smallPadding / 3);
            ViewGroup.LayoutParams layoutParams = super.closeButton.getLayoutParams();
            // Resizing is skipped when the close button has no layout params.
            if (layoutParams != null) {
                layoutParams.width = layoutParams.height = imageSize;
                super.closeButton.setLayoutParams(layoutParams);
            }
            super.messageView.setVisibility(8);
        } else if (toolbarActionMode == 1) {
            appInstallType = AppInstallType.SKIP_ARROW_APP_INSTALL;
            super.messageView.setVisibility(0);
            setToolbarMessage(decode(0, 4, 107));
        } else if (toolbarActionMode == 2) {
            appInstallType = AppInstallType.CROSS_APP_INSTALL;
            super.closeButton.setVisibility(8);
            super.messageView.setVisibility(8);
        } else {
            appInstallType = AppInstallType.CROSS_APP_INSTALL;
            setVisibility(8);
        }
        // The bitmap is set even when the close button is hidden, so it matches the mode if shown
        // later.
        super.closeButton.setImageBitmap(IconHolder.getBackground(appInstallType));
        ViewUtils.setViewTag(1002, super.closeButton);
    }

    // Decodes a slice of encodedStrings by subtracting the key from each byte.
    public static String decode(int offset, int length, int key) {
        // copyOfRange works on a copy, leaving the table unchanged, and pads with zero bytes past
        // the array end. Besides the key, a fixed 51 is also subtracted.
        byte[] copy = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] - key - 51);
        }
        return new String(copy);
    }

    public static void initEncodedStrings() {
        // This is the table decode slices; mode 1 reads all four bytes.
        encodedStrings = new byte[4];
    }
}
