package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Checks of the device's limits on the app.
 */
public final class DeviceCheck {
    // The user has restricted the app's background work
    public static boolean isRestricted(Context context) {
        return context.getSystemService(ActivityManager.class).isBackgroundRestricted();
    }

    public static boolean isLimited(Context context) {
        return context.getSystemService(ActivityManager.class).isLowRamDevice();
    }

    // Data Saver blocks the app's background data
    public static boolean isBlocked(Context context) {
        return context.getSystemService(ConnectivityManager.class).getRestrictBackgroundStatus()
                == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }
}
