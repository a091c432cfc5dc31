/*
 * Horizontal determinate progress bar with a range of 0 to 100. It draws a faint 2-pixel track
 * across its top edge and fills the progress in a solid colour from the left. onMeasure sizes the
 * track rectangle, onDraw paints it under the standard progress drawing, and setProgress reshapes
 * the values it is given.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

@TargetApi(19)
public final class CustomProgressBar extends ProgressBar {

    /**
     * The track is black with alpha 26 out of 255, so it shows as a light shade over what lies
     * behind it.
     */
    public static final int trackColor = Color.argb(26, 0, 0, 0);
    public static final int progressColor = Color.rgb(88, 144, 255);
    public Rect bounds;
    public Paint paint;

    public CustomProgressBar(AdContext context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private Drawable createProgressDrawable() {
        Drawable background = new ColorDrawable(Color.TRANSPARENT);
        Drawable progress = new ColorDrawable(progressColor);

        // ProgressBar sets the drawable's level from the progress, and the ClipDrawable shows that
        // share of the colour starting at the left edge.
        Drawable progressClip = new ClipDrawable(progress, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        Drawable[] drawables = {
                background, progressClip
        };

        return new LayerDrawable(drawables);
    }

    private void initView() {
        this.setIndeterminate(false);
        // Sets the range that the 100 and 5 values in setProgress refer to.
        this.setMax(100);
        this.setProgressDrawable(createProgressDrawable());

        this.bounds = new Rect();
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(trackColor);
    }


    @Override
    public final synchronized void onDraw(Canvas canvas) {
        // The track is drawn first so that the progress drawn by super paints over it.
        canvas.drawRect(this.bounds, this.paint);
        super.onDraw(canvas);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // bounds is recomputed on every measure, so the track always spans the full measured width
        // with a fixed height of 2 pixels.
        this.bounds.set(0, 0, this.getMeasuredWidth(), 2);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // A value of 100 becomes 0, so a finished bar shows empty. Any other value is raised to at
        // least 5, so 2 shows as 5 and 60 stays 60.
        if (progress == 100) {
            progress = 0;
        } else {
            progress = Math.max(progress, 5);
        }
        super.setProgress(progress);
    }
}
