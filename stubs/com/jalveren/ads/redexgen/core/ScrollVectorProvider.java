// Stand-in for the scrolling list's ScrollVectorProvider (repackaged from an outside library): a layout
// manager that tells which way a position lies.
package com.jalveren.ads.redexgen.core;

import android.graphics.PointF;

public interface ScrollVectorProvider {
    PointF getScrollVector(int targetPosition);
}
