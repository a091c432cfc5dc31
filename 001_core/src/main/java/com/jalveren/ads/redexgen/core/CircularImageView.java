/*
 * Clips drawing to a rounded rectangle that is rebuilt on every onDraw from the current size, so
 * the shape follows layout changes. Full-circle mode overrides the dp radius.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

// An image view with rounded corners: the radius in dp, or a full circle.
public final class CircularImageView extends ImageView {
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    public int radius;
    public boolean fullCircleCorners;

    public CircularImageView(Context context) {
        super(context);
    }

    public final void setRadius(int radiusDp) {
        // Converted from dp to px once, here: radius 8 at density 3.0 stores 24.
        this.radius = (int) (radiusDp * ViewUtils.density);
        invalidate();
    }

    public final void setFullCircleCorners(boolean fullCircleCorners) {
        this.fullCircleCorners = fullCircleCorners;
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        this.bounds.set(0, 0, getWidth(), getHeight());
        // Half the shorter side: a 200 by 100 view gets radius 50, a pill shape, and only a square
        // view becomes a true circle.
        float cornerRadius = this.fullCircleCorners ? Math.min(getWidth(), getHeight()) / 2f : this.radius;
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
    }
}
