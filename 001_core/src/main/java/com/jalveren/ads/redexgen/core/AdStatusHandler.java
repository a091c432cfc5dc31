/*
 * Sets the AdController's status text whenever a status event arrives. The text is the 18-byte
 * slice decoded with key 114, so the event's own content is never read, only cast to StatusEvent.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class AdStatusHandler
extends AbstractStatusEventListener {
    public static byte[] encodedStrings;
    public final AdController host;

    // Decodes a slice of encodedStrings with the given key.
    public static String decodeString(int start, int count, int key) {
        byte[] buf = Arrays.copyOfRange(encodedStrings, start, start + count);
        int i = 0;
        while (i < buf.length) {
            // Each byte is XORed with the key and 0x46, so decoding twice with the same key
            // restores the input.
            buf[i] = (byte) (buf[i] ^ key ^ 0x46);
            ++i;
        }
        return new String(buf);
    }

    static {
        // Runs once at class load, so encodedStrings exists before the first decodeString call.
        initEncodedStrings();
    }

    public AdStatusHandler(AdController host) {
        this.host = host;
    }

    private final void updateStatus(StatusEvent event) {
        AdController.setStatusText(this.host, AdStatusHandler.decodeString(0, 18, 114));
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.updateStatus((StatusEvent)event);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[18];
    }
}
