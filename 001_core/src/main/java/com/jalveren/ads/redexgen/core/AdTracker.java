/*
 * A Drawable that writes up to three white text lines from the canvas's top-left corner, one for
 * each non-null value, each line one text height below the previous.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

// Draws what identifies a shown instream ad (its request, the app's package, its media url) over its video.
public final class AdTracker extends Drawable {
    public final Paint paint = new Paint();
    public AdSlot adSlot;
    public String packageName;
    public String mediaUrl;

    public AdTracker() {
        // Opaque white; a base size of 24 scaled by ViewUtils.density, so it is 48 px at a density
        // of 2.
        this.paint.setColor(0xffffffff);
        this.paint.setTextSize(24 * ViewUtils.density);
    }

    public final void setAdSlot(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @Override
    public final void draw(Canvas canvas) {
        // y grows before each drawText because drawText places text by its baseline. At text size
        // 48 the lines land at 48, 96 and 144, and a null entry leaves no gap.
        float y = 0;
        // With no slot set, the request id entry is null and is skipped like any other null.
        for (String line : new String[]{this.adSlot == null ? null : this.adSlot.getRequestId(), this.packageName, this.mediaUrl}) {
            if (line != null) {
                y += this.paint.getTextSize();
                canvas.drawText(line, 0, y, this.paint);
            }
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // TRANSLUCENT, because only the text is drawn and the area around it stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
