/*
 * Returns the single shared DynamicLoaderImpl; the context is ignored.
 */
package com.jalveren.ads.internal.dynamicloading;

import android.content.Context;

public final class DynamicLoaderFactory {
    public static DynamicLoaderImpl makeLoader(Context context) {
        return DynamicLoaderImpl.instance;
    }
}
