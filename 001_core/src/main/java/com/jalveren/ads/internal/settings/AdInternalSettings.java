/*
 * Answers two debug checks. The build flag comes from BuildConfigApi, which always answers false.
 * The debugger check asks Android whether a debugger is attached at the moment of the call.
 */
package com.jalveren.ads.internal.settings;

import android.os.Debug;

import com.jalveren.ads.internal.api.BuildConfigApi;

public final class AdInternalSettings {
    public static boolean isDebugBuild() {
        return BuildConfigApi.isDebug();
    }

    public static boolean isDebuggerOn() {
        return Debug.isDebuggerConnected();
    }
}
