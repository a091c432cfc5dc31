/*
 * Callbacks a layout owner implements: registering handlers under string keys, adding views with
 * RelativeLayout parameters (optionally at an index), and logging messages.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;
import android.widget.RelativeLayout;

public interface LayoutCallbacks {
    void registerHandler(String str, BusEvent event);

    void addViewAt(View view, int index, RelativeLayout.LayoutParams layoutParams);

    void logMessage(String message);

    void putHandler(String str, ImageProvider imageProvider);

    void addViewWithParams(View view, RelativeLayout.LayoutParams layoutParams);
}
