/*
 * Callback handed each MotionEvent through its one method, onTouch.
 */
package com.jalveren.ads.redexgen.core;

import android.view.MotionEvent;

public interface TouchCallback {
    void onTouch(MotionEvent event);
}
