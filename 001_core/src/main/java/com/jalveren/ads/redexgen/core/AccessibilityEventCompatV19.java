/*
 * Reads and writes an accessibility event's content-change types by calling the platform event
 * methods directly, replacing the base compat behavior on API 19 and above.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.RequiresApi;
import android.view.accessibility.AccessibilityEvent;

@RequiresApi(value=19)
public final class AccessibilityEventCompatV19 extends AccessibilityEventCompatBase {
    @Override
    public final int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
        return accessibilityEvent.getContentChangeTypes();
    }

    @Override
    public final void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int changeTypes) {
        accessibilityEvent.setContentChangeTypes(changeTypes);
    }
}
