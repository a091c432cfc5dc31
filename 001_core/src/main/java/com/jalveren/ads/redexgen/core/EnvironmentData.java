/*
 * Gives static and dynamic key-value data, the device id, and a user id that may be null.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Map;

public interface EnvironmentData {
    Map<String, String> getStaticData();

    Map<String, String> getDynamicData();

    @Nullable
    String getUserId();

    String getDeviceId();
}
