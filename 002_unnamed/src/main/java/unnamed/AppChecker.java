package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks of the app against a permission or another package.
 */
public final class AppChecker {
    public static boolean isAllowed(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // The app's own package is exempt from the rules it applies to others
    public static boolean isExempt(Context context, String packageName) {
        return context.getPackageName().equals(packageName);
    }
}
