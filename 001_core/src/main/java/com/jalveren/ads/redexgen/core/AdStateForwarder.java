/*
 * Republishes pause events on the AdHost's event bus. onEvent casts the incoming bus event to
 * PauseEvent, and dispatchEvent publishes it under a topic string that decodeString builds at run
 * time from the 21-byte slice with key 47.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class AdStateForwarder
extends AbstractPauseEventListener {
    public static byte[] encodedStrings;
    public final AdHost host;

    // Decodes a slice of encodedStrings with the given key.
    public static String decodeString(int start, int count, int key) {
        byte[] buf = Arrays.copyOfRange(encodedStrings, start, start + count);
        int i = 0;
        while (i < buf.length) {
            // Each byte is shifted down by the key plus 18, and the byte cast wraps the result
            // into range.
            buf[i] = (byte) (buf[i] - key - 18);
            ++i;
        }
        return new String(buf);
    }

    static {
        // Runs once at class load, so encodedStrings exists before decodeString reads it.
        initEncodedStrings();
    }

    public AdStateForwarder(AdHost host) {
        this.host = host;
    }

    private final void dispatchEvent(PauseEvent event) {
        AdHost.getEventBus(this.host).publish(AdStateForwarder.decodeString(0, 21, 47), event);
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.dispatchEvent((PauseEvent)event);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[21];
    }
}
