/*
 * Lets an implementer receive activity lifecycle callbacks while writing only onActivityCreated.
 */
package com.jalveren.ads.redexgen.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks of which only the creation is taken.
 */
public interface ActivityCreatedListener extends Application.ActivityLifecycleCallbacks {
    @Override
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    /**
     * This and every default below ignores its callback, so starts, resumes, pauses, stops, state
     * saves and destroys reach an implementer only when it overrides them.
     */
    @Override
    default void onActivityStarted(Activity activity) {
    }

    @Override
    default void onActivityResumed(Activity activity) {
    }

    @Override
    default void onActivityPaused(Activity activity) {
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }
}
