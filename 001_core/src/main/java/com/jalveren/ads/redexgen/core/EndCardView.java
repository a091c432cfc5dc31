package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// The card shown after a full-screen ad's content: the ad's image and its end card text; a tap on it
// tells its listener (EndCardViewListener), which goes back to the content.
public final class EndCardView extends LinearLayout {
    public final ImageView imageView;
    public final TextView textView;
    @Nullable
    public EndCardViewListener endCardListener;

    public EndCardView(AdContext context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        this.imageView = new ImageView(context);
        this.textView = new TextView(context);
        addView(this.imageView);
        addView(this.textView);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EndCardView.this.endCardListener != null) {
                    EndCardView.this.endCardListener.onEndCardClosed();
                }
            }
        });
    }

    public final void setEndCardListener(@Nullable EndCardViewListener listener) {
        this.endCardListener = listener;
    }
}
