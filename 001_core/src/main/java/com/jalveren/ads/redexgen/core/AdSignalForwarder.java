/*
 * Republishes complete events on the AdHost's event bus. onEvent casts the incoming bus event to
 * CompleteEvent, and dispatchEvent publishes it under a topic string that decodeString builds at
 * run time from the 21-byte slice with key 89.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class AdSignalForwarder
extends AbstractCompleteEventListener {
    public static byte[] encodedStrings;
    public final AdHost host;

    // Decodes a slice of encodedStrings with the given key.
    public static String decodeString(int start, int count, int key) {
        byte[] buf = Arrays.copyOfRange(encodedStrings, start, start + count);
        int i = 0;
        while (i < buf.length) {
            // Each byte is XORed with the key and 0x64, so applying the same key twice gives back
            // the input.
            buf[i] = (byte) (buf[i] ^ key ^ 0x64);
            ++i;
        }
        return new String(buf);
    }

    static {
        // Runs once at class load, so encodedStrings exists before the first decodeString call.
        initEncodedStrings();
    }

    public AdSignalForwarder(AdHost host) {
        this.host = host;
    }

    private final void dispatchEvent(CompleteEvent event) {
        AdHost.getEventBus(this.host).publish(AdSignalForwarder.decodeString(0, 21, 89), event);
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.dispatchEvent((CompleteEvent)event);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[21];
    }
}
