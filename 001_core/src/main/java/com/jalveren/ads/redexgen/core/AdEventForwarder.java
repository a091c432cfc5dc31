/*
 * Republishes close events on the AdHost's event bus. onEvent casts the incoming bus event to
 * CloseEvent, and dispatchEvent publishes it under a topic string that decodeString builds at run
 * time from the 21-byte slice with key 117.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class AdEventForwarder
extends AbstractAdEventListener {
    public static byte[] encodedStrings;
    public final AdHost host;

    // Decodes a slice of encodedStrings with the given key.
    public static String decodeString(int start, int count, int key) {
        byte[] buf = Arrays.copyOfRange(encodedStrings, start, start + count);
        int i = 0;
        while (i < buf.length) {
            // Each byte is shifted down by the key plus 61, and the byte cast wraps the result
            // into range.
            buf[i] = (byte) (buf[i] - key - 61);
            ++i;
        }
        return new String(buf);
    }

    static {
        // Runs once at class load, so encodedStrings exists before any decodeString call reads it.
        initEncodedStrings();
    }

    public AdEventForwarder(AdHost host) {
        this.host = host;
    }

    private final void dispatchEvent(CloseEvent event) {
        AdHost.getEventBus(this.host).publish(AdEventForwarder.decodeString(0, 21, 117), event);
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.dispatchEvent((CloseEvent)event);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[21];
    }
}
