package com.jalveren.ads.redexgen.core;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// The action area of a full-screen ad's toolbar: a message, an action button and a close button in one
// row; the toolbar's action mode says which of them show (AppInstallView).
public abstract class AdBaseView extends LinearLayout {
    public final LinearLayout contentLayout;
    public final TextView messageView;
    public final ActionButton actionButton;
    public final ImageView closeButton;
    public int toolbarActionMode;

    public AdBaseView(AdContext context, int toolbarActionMode) {
        super(context);
        this.toolbarActionMode = toolbarActionMode;
        this.contentLayout = new LinearLayout(context);
        this.messageView = new TextView(context);
        this.actionButton = new ActionButton(context);
        this.closeButton = new ImageView(context);
        addView(this.contentLayout);
    }

    public abstract void setToolbarActionMode(int toolbarActionMode);

    public final void setToolbarMessage(String message) {
        this.messageView.setText(message);
    }

    public static final class ActionButton extends Button {
        public ActionButton(AdContext context) {
            super(context);
        }

        public final void setButtonText(String text, int color) {
            setText(text);
            setTextColor(color);
        }
    }
}
