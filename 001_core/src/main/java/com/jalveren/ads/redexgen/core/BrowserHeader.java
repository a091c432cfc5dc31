/*
 * Lays out the in-app browser's top bar as one horizontal row: a fixed-size close button, a
 * stretching column of title over URL, and a fixed-size open button. setUrl both stores the link
 * and shows it. The two click listeners are given this header, and the static getters let them
 * read the stored link and action callback when a button is tapped.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// The in-app browser's header: a close button (its action callback), the page's title and URL,
// and a button that opens the URL in another app.
public final class BrowserHeader extends LinearLayout {
    public final TextView titleView;
    public final TextView urlView;
    public final ImageView closeButton;
    public final ImageView openButton;
    public ActionCallback actionCallback;
    public String linkUrl;

    public BrowserHeader(AdContext context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // The 48 dp button size in pixels: at density 2.0 this gives 96 px, and the cast drops any
        // fraction.
        int size = (int) (48 * ViewUtils.density);
        this.closeButton = new ImageView(context);
        this.closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        this.closeButton.setOnClickListener(new ControllerClickListener(this));
        addView(this.closeButton, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        this.titleView = new TextView(context);
        this.titleView.setTextColor(Color.BLACK);
        this.titleView.setSingleLine(true);
        // One line ending in an ellipsis, so a long title cannot grow the row's height or crowd
        // the buttons.
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.urlView = new TextView(context);
        this.urlView.setTextColor(Color.GRAY);
        this.urlView.setSingleLine(true);
        this.urlView.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(this.titleView);
        texts.addView(this.urlView);
        // Width 0 with weight 1 gives the text column all the width left over after the two
        // fixed-size buttons.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        this.openButton = new ImageView(context);
        this.openButton.setImageResource(android.R.drawable.ic_menu_view);
        this.openButton.setOnClickListener(new LinkClickListener(this, context));
        addView(this.openButton, new LayoutParams(size, size));
    }

    public static String getLinkUrl(BrowserHeader header) {
        return header.linkUrl;
    }

    public static ActionCallback getActionCallback(BrowserHeader header) {
        return header.actionCallback;
    }

    public final void setActionCallback(ActionCallback callback) {
        this.actionCallback = callback;
    }

    public final void setTitle(String title) {
        this.titleView.setText(title);
    }

    public final void setUrl(String url) {
        // Stored as well as shown, because getLinkUrl returns this field rather than reading the
        // text view.
        this.linkUrl = url;
        this.urlView.setText(url);
    }
}
