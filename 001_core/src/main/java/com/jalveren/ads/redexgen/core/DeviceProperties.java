/*
 * The two version strings are fixed once, when the class loads. Every getter reads its value again
 * on each call, either from Build or from the wrapped AdContext's resources, system services,
 * package manager or session.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

// The device's make, model, screen and carrier that the SDK's requests carry.
public final class DeviceProperties {
    public static final String OS_VERSION = Build.VERSION.RELEASE;
    /**
     * SDK_INT as a decimal string; for example, 28 becomes "28".
     */
    public static final String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    public final AdContext context;

    public DeviceProperties(AdContext context) {
        this.context = context;
    }

    public final String getMake() {
        return Build.MANUFACTURER;
    }

    public final String getModel() {
        return Build.MODEL;
    }

    public final float getScreenDensity() {
        return this.context.getResources().getDisplayMetrics().density;
    }

    public final String getCarrierName() {
        TelephonyManager telephony = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // The result is an empty string rather than null when no telephony service is returned.
        return telephony == null ? "" : telephony.getNetworkOperatorName();
    }

    /**
     * True when the package manager reports the touchscreen feature; no actual touch input is
     * looked at.
     */
    public final boolean isTouchInferred() {
        return this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }

    public final String getSessionId() {
        return this.context.getSession().getName();
    }
}
