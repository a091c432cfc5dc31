/*
 * Contract for a bitmap loader keyed by MediaFormat. It supplies two nullable keys per format and
 * a load that returns a LoadResult, with a needsDisk flag.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

public interface BitmapSource {
    @Nullable
    String getCacheKey(MediaFormat mediaFormat);

    @Nullable
    String getDiskKey(MediaFormat mediaFormat);

    LoadResult<Bitmap> loadBitmap(MediaFormat mediaFormat, boolean needsDisk);
}
