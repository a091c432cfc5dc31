package com.jalveren.ads.internal.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.ArrayList;

// A Bundle of the app's init settings, read from any thread.
public final class MultithreadedBundleWrapper {
    private final Bundle bundle;

    public MultithreadedBundleWrapper(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    @Nullable
    public synchronized ArrayList<String> getStringArrayList(String key) {
        return this.bundle.getStringArrayList(key);
    }
}
