/*
 * Bus event carrying the Uri of a click to its handlers.
 */
package com.jalveren.ads.redexgen.core;

import android.net.Uri;

public final class ClickEvent extends BusEvent {
    public final Uri uri;

    public ClickEvent(Uri uri) {
        this.uri = uri;
    }
}
