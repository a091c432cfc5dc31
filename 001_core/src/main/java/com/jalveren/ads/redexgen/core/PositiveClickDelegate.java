/*
 * Forwards each click, with the same dialog and button index, to the wrapped listener;
 * ConfirmDialogHelper attaches it to the positive button.
 */
package com.jalveren.ads.redexgen.core;

import android.content.DialogInterface;

public final class PositiveClickDelegate implements DialogInterface.OnClickListener {

    public final DialogInterface.OnClickListener mListener;

    public PositiveClickDelegate(DialogInterface.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        mListener.onClick(dialogInterface, i);
    }
}
