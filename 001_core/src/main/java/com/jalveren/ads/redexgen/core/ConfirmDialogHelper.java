package com.jalveren.ads.redexgen.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;

/**
 * Shows a native confirm dialog with title, body and pos / neg buttons. If the positive button is
 * pressed, positiveCallback is called; if the negative button is pressed, negativeCallback is called.
 */
public final class ConfirmDialogHelper {

    /**
     * Show confirm dialog if possible. If the context is not an Activity, the positive callback
     * is called directly.
     *
     * @param positiveCallback callback which is called on positive action
     * @param negativeCallback callback which is called on negative action.
     * @param context          Context is needed to construct dialog. OK if null.
     */
    public static void showConfirmDialog(DialogInterface.OnClickListener positiveCallback,
                                         DialogInterface.OnClickListener negativeCallback,
                                         @Nullable Context context) {
        // An AlertDialog needs an Activity context to be shown. Any other context, including null,
        // skips the dialog entirely.
        if (context instanceof Activity) {
            new AlertDialog.Builder(context)
                    .setTitle(AdConfigChecks.getConfirmDialogTitle(context))
                    .setMessage(AdConfigChecks.getConfirmDialogMessage(context))
                    .setPositiveButton(AdConfigChecks.getConfirmDialogPositiveLabel(context),
                            new PositiveClickDelegate(positiveCallback))
                    .setNegativeButton(AdConfigChecks.getConfirmDialogNegativeLabel(context),
                            new NegativeClickDelegate(negativeCallback)).show();
        } else {
            // The callback gets a null dialog and which of 0 here, so it must not rely on either.
            // The negative callback is never called on this path.
            positiveCallback.onClick(null, 0);
        }
    }
}
