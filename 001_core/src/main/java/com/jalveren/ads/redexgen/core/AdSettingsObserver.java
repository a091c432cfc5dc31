/*
 * Content observer that passes every change notification on to its VolumeTracker owner, on the
 * thread of the Handler it was built with.
 */
package com.jalveren.ads.redexgen.core;

import android.database.ContentObserver;
import android.os.Handler;

public final class AdSettingsObserver extends ContentObserver {
    public final VolumeTracker owner;

    public AdSettingsObserver(final Handler handler,
            final VolumeTracker owner) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Returning false opts out of notifications for changes made by this observer itself.
        return false;
    }

    @Override
    public void onChange(final boolean selfChange) {
        this.owner.onSettingsChanged();
    }
}
