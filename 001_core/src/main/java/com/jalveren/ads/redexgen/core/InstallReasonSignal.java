/*
 * Reports the install reason of package installer session 0 as an int signal. It walks package
 * manager, package installer and session info in turn, returning UNSUPPORTED below Android O and
 * UNAVAILABLE as soon as any link in that chain is null.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class InstallReasonSignal implements Signal {

    public final PackageInfoProvider context;

    public InstallReasonSignal(PackageInfoProvider context) {
        this.context = context;
    }

    @Override
    public SignalResult collect() {
        // SessionInfo.getInstallReason only exists from API 26, hence this guard before any
        // lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
                    this.context.statusValue(SignalStatus.UNSUPPORTED);
        }
        if (PackageInfoProvider.getPackageManager(context) == null) {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        if (PackageInfoProvider.getPackageManager(context)
                .getPackageInstaller()
                == null)
        {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        // getSessionInfo returns null when no session has that id; each check re-runs the whole
        // lookup chain instead of keeping the earlier result.
        if (PackageInfoProvider.getPackageManager(context)
                .getPackageInstaller()
                .getSessionInfo(0)
                == null)
        {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        return
                context.intValue(
                        PackageInfoProvider.getPackageManager(context)
                                .getPackageInstaller()
                                .getSessionInfo(0)
                                .getInstallReason());
    }
}
