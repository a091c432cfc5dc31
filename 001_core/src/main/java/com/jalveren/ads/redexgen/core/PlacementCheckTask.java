/*
 * Checks an empty ad response for a usable slot, then either hands that slot to the loader or
 * reports a no-placement error. A slot is usable only when it is present and has timing. Otherwise
 * the error is logged to the player controls and sent to the event handler, and finishLoad is not
 * called. Only the success path calls handleSlot and then finishLoad, in that order.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

public final class PlacementCheckTask extends AdTask {
    public static byte[] encodedStrings;
    public final AdLoader adLoader;
    public final EmptyAdResponse response;

    static {
        initStrings();
    }

    public PlacementCheckTask(AdLoader ad_loader, EmptyAdResponse response) {
        this.adLoader = ad_loader;
        this.response = response;
    }

    @Override
    public final void run() {
        AdSlot slot = this.response.getSlot();
        InternalAdError error;
        if (slot == null || slot.getTiming() == null) {
            // The message is decoded once and reused for both the error object and the log entry,
            // so both carry the same text.
            String message = decode(0, 29, 108);
            error = new InternalAdError(AdErrorType.NO_AD_PLACEMENT, message);
            this.adLoader.controller.getPlayerControls().logError(error.getErrorType().getErrorCode(), message);
            this.adLoader.eventHandler.notifyError(error);
            return;
        }
        AdLoader.handleSlot(this.adLoader, slot);
        this.adLoader.finishLoad();
    }

    // XOR-decodes a slice of the encoded string table.
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x66);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[29];
    }
}
