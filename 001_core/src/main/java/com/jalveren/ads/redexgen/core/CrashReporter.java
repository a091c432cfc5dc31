package com.jalveren.ads.redexgen.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

// Guards the SDK's callbacks: an object that threw once is skipped after, and what it threw is reported.
public final class CrashReporter {
    public static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    public static boolean isDisabled(Object owner) {
        return disabled.contains(owner);
    }

    public static void report(Throwable throwable, Object owner) {
        disabled.add(owner);
        AdContext context = InitGuard.getSdkContext();
        if (context != null) {
            context.getErrorReporter().onError(throwable);
        }
    }
}
