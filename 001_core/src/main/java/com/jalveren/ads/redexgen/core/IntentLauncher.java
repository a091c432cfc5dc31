package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.content.Intent;

// Starts the Activity of an Intent; a failure to start it reaches the caller.
public final class IntentLauncher {
    public static void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static boolean tryStartActivity(Context context, Intent intent) {
        launch(context, intent);
        return true;
    }
}
