/*
 * Lifecycle hooks for a hosted component: launching an intent with an optional bundle, destroy,
 * state restore, and enabled and visible toggles.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public interface LifecycleCallbacks {
    void launchIntent(Intent intent, @Nullable Bundle bundle, AdHost adHost);

    void onDestroy();

    void restoreState(Bundle bundle);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
