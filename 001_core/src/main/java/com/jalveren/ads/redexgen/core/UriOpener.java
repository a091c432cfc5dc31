package com.jalveren.ads.redexgen.core;

import android.content.Intent;
import android.net.Uri;

// Opens an ad's link: a scheme that the in-app browser handles opens there (AdHost), any other
// (an app store's, an app's) in the Activity of another app that takes the URI, once the user agrees
// (ConfirmDialogHelper).
public final class UriOpener {
    public static void open(UriOpener opener, AdContext context, Uri uri, String adId) {
        opener.open(context, uri);
    }

    private void open(AdContext context, Uri uri) {
        Intent intent;
        if (BrowserWebView.getInternalSchemes().contains(uri.getScheme())) {
            intent = new Intent(context, AdHost.class);
            intent.putExtra(WebNavigator.EXTRA_URL, uri.toString());
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.getComponent() != null) {
            IntentLauncher.launch(context, intent);
            return;
        }
        // Leaving the app: asked first where the click's context is an Activity.
        ConfirmDialogHelper.showConfirmDialog((dialog, which) -> IntentLauncher.launch(context, intent),
                (dialog, which) -> { }, context.getBaseContext());
    }
}
