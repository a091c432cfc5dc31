/*
 * Click handler that opens the link held by a BrowserHeader by sending an intent for its URL. It
 * does nothing if the link is empty or equals one decoded value. Like ControllerClickListener, it
 * can be turned off through CrashReporter and reports any Throwable there. Its strings come from
 * slices of its own static encodedBytes array.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.util.Arrays;

public final class LinkClickListener implements View.OnClickListener {

    public final BrowserHeader controller;
    public final AdContext context;

    public LinkClickListener(BrowserHeader adController, AdContext adContext) {
        this.controller = adController;
        this.context = adContext;
    }

    @Override
    public final void onClick(View view) {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            // An empty or null link, or the decoded 11-byte value, makes the click a no-op.
            if (TextUtils.isEmpty(BrowserHeader.getLinkUrl(this.controller)) ||
                    decodeString(26, 11, 6).equals(BrowserHeader.getLinkUrl(this.controller))) {
                return;
            }

            // The intent action is decoded from the first 26 bytes, and the data URI is the link
            // parsed again from the controller.
            Intent intent = new Intent(decodeString(0, 26, 111), Uri.parse(BrowserHeader.getLinkUrl(controller)));
            // This is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the intent start an activity from
            // a context that is not an Activity.
            intent.addFlags(268435456);
            IntentLauncher.launch(context, intent);
        } catch (Throwable th) {
            CrashReporter.report(th, this);
        }
    }

    public static byte[] encodedBytes;

    // Decodes a slice of encodedBytes by XOR with the key.
    public static String decodeString(int offset, int length, int decryptKey) {
        byte[] decodedBytes = Arrays.copyOfRange(encodedBytes, offset, offset+length);
        for (int index = 0; index < decodedBytes.length; index++) {
            // XOR undoes itself, so applying the key and 0x27 to an encoded byte gives back the
            // byte that was encoded with them.
            decodedBytes[index] = (byte) (decodedBytes[index] ^ decryptKey ^ 0x27);
        }

        return new String(decodedBytes);
    }
    
    static {
        loadEncodedBytes();
    }

    /**
     * Allocates 37 bytes, which covers both slices used by onClick: 0 to 26 and 26 to 37.
     */
    public static void loadEncodedBytes() {
        encodedBytes = new byte[37];
    }
}
