/*
 * Active means ConnectivityManager reports a default network; whether that network reaches the
 * internet is not checked.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The app's connection status.
 */
public final class AppStatus {
    public static boolean isActive(Context context) {
        return context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
    }
}
