/*
 * Click handler for a clickable label that acts only once the owner's clicked flag is set. Until
 * then it logs a message decoded by decryptString and stops; after that it sends a CLICK event to
 * the label's video view when a video view is present.
 */
package com.jalveren.ads.redexgen.core;

import android.util.Log;
import android.view.View;

import java.util.Arrays;

public final class StateClickListener implements View.OnClickListener {
    public final ClickableLabelView owner;

    public StateClickListener(final ClickableLabelView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        if (CrashReporter.isDisabled(this)) {
            return;
        }

        try {
            if (!ClickableLabelView.getClickedFlag(this.owner).get()) {
                Log.i(decryptString(52, 10, 1), decryptString(0, 52, 98));
                return;
            }

            if (ClickableLabelView.getVideoView(this.owner) != null) {
                ClickableLabelView.getLabelVideoView(this.owner).sendEvent(EventType.CLICK);
            }
        } catch (final Throwable e) {
            CrashReporter.report(e, this);
        }
    }

    // decodes a slice of the string table with the given key
    public static String decryptString(int offset, int length, int key)
    {
        // The slice must lie inside the table or copyOfRange throws. Each byte then has key and 65
        // subtracted, wrapping within byte range, and the String is built with the platform
        // default charset.
        byte[] bytes = Arrays.copyOfRange(stringTable, offset, offset + length);

        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte)((bytes[i] - key) - 65);

        return new String(bytes);
    }

    public static byte[] stringTable;
    public static void initStringTable() {
        // The table is 62 bytes, which matches the furthest slice read: offset 52 plus length 10.
        stringTable = (new byte[62]);
    }

    static {
        // Runs once when the class loads, before any call to decryptString.
        initStringTable();
    }
}
