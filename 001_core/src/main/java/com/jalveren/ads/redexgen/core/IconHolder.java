/*
 * Each call draws a fresh SIZE-square bitmap with a white anti-aliased paint:
 * SKIP_ARROW_APP_INSTALL gets a filled triangle pointing right, and every other type gets an X.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

// Draws the icons of the full-screen toolbar's buttons, white on transparent.
public final class IconHolder {
    /**
     * 24 dp in pixels, fixed when the class loads from ViewUtils.density; at density 2 it is 48.
     */
    public static final int SIZE = (int) (ViewUtils.density * 24.0f);

    public static Bitmap getBackground(AppInstallType type) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(-1);
        paint.setStrokeWidth(SIZE / 8.0f);
        // Each side is inset by a quarter of SIZE: at SIZE 48, start is 12, end is 36, and the
        // stroke is 6.
        float start = SIZE / 4.0f;
        float end = SIZE - start;
        if (type == AppInstallType.SKIP_ARROW_APP_INSTALL) {
            Path arrow = new Path();
            arrow.moveTo(start, start);
            arrow.lineTo(end, SIZE / 2.0f);
            arrow.lineTo(start, end);
            arrow.close();
            canvas.drawPath(arrow, paint);
        } else {
            canvas.drawLine(start, start, end, end, paint);
            canvas.drawLine(start, end, end, start, paint);
        }
        return bitmap;
    }
}
