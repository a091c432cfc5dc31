package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

// An ad's title above its description, aligned together.
public final class TitleDescContainer extends LinearLayout {
    public final TextView titleView;
    public final TextView descriptionView;

    public TitleDescContainer(AdContext context, String title, String description) {
        super(context);
        setOrientation(VERTICAL);
        this.titleView = new TextView(context);
        this.descriptionView = new TextView(context);
        this.titleView.setText(title);
        this.descriptionView.setText(description);
        ViewUtils.setTextStyle(this.titleView, true, 18);
        ViewUtils.setTextStyle(this.descriptionView, false, 14);
        addView(this.titleView);
        addView(this.descriptionView);
    }

    // The ad's title and body (NativeAdLayoutBuilder's card); the three flags are not read here.
    public TitleDescContainer(AdContext context, FullscreenAdData content, boolean first, boolean second, boolean third) {
        this(context, content.getTitle(), content.getBody());
    }

    // Styles the title and the body; the third style, where given, is not one this container has.
    public final void applyStyle(AdStyle.TextStyle titleStyle, AdStyle.TextStyle bodyStyle, @Nullable AdStyle.TextStyle thirdStyle, boolean first, boolean second) {
        titleStyle.apply(this.titleView);
        bodyStyle.apply(this.descriptionView);
    }

    public final void setAlignment(int gravity) {
        setGravity(gravity);
        this.titleView.setGravity(gravity);
        this.descriptionView.setGravity(gravity);
    }
}
