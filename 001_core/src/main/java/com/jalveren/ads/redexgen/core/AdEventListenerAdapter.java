/*
 * Relays ad events for one NativeAdImpl to that ad's listeners. Errors are logged with the time
 * since the ad's load start and then passed to the public listener. Impressions go to the internal
 * listener, and clicks go to the public listener. A selected event processes the new NativeAdData;
 * when a public listener is set, each child ad is also given a ChildAdClickForwarder. Video
 * completion is not supported and always throws.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class AdEventListenerAdapter extends InstreamVideoListenerBase {
    public static byte[] stringTable;

    public final NativeAdImpl adHolder;

    static {
        initStringTable();
    }

    public AdEventListenerAdapter(NativeAdImpl ad) {
        this.adHolder = ad;
    }

    @Override
    public final void notifyError(InternalAdError error) {
        this.adHolder.getAdContext().getEventLogger().logAdLoadError(
                Clock.elapsedSince(NativeAdImpl.getLoadStartTime(this.adHolder)),
                error.getErrorType().getErrorCode(),
                error.getMessage(), error.getErrorType().isPublicError());
        // The public listener is optional; without one, the error is only logged.
        if (NativeAdImpl.getAdListener(this.adHolder) != null) {
            NativeAdImpl.getAdListener(this.adHolder).onError(error);
        }
    }

    @Override
    public final void notifyVideoComplete() {
        // Throws on every call, so video completion must never be reported through this adapter.
        throw new IllegalStateException(decodeString(0, 41, 80));
    }

    @Override
    public final void notifyImpression(AdEvent event) {
        if (NativeAdImpl.getInternalAdListener(this.adHolder) != null) {
            NativeAdImpl.getInternalAdListener(this.adHolder).onImpression();
        }
    }

    @Override
    public final void notifySelected(AdEvent event) {
        // The cast assumes every selected event is a NativeAdData; any other AdEvent type raises
        // ClassCastException here.
        NativeAdData nativeAdData = (NativeAdData) event;
        NativeAdImpl.processAdData(this.adHolder, nativeAdData, true);
        // Child ads are wired only when both a public listener and a child list exist. An empty
        // child list runs the loop zero times.
        if (NativeAdImpl.getAdListener(this.adHolder) != null && nativeAdData.getChildAds() != null) {
            // One forwarder instance is shared by all child ads of this selection.
            NativeAdListener forwarder = new ChildAdClickForwarder(this);
            for (NativeAdImpl ad : nativeAdData.getChildAds()) {
                NativeAdImpl.setChildAdListener(ad, forwarder);
            }
        }
    }

    @Override
    public final void notifyClicked() {
        if (NativeAdImpl.getAdListener(this.adHolder) != null) {
            NativeAdImpl.getAdListener(this.adHolder).onAdClicked();
        }
    }

    // Decodes a slice of the string table with the given key
    public static String decodeString(int offset, int length, int key) {
        // Copies bytes from offset up to offset + length - 1; for example, (0, 41) covers the
        // whole 41-byte table. A range past the table's end is padded with zero bytes, and a
        // negative offset throws.
        byte[] bytes = Arrays.copyOfRange(stringTable, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // Shifts each byte down by key plus 37 and keeps the low 8 bits; the String is then
            // built with the platform default charset.
            bytes[index] = (byte) (bytes[index] - key - 37);
        }
        return new String(bytes);
    }

    public static void initStringTable() {
        // Runs once from the static initializer, so the table exists before any decodeString call.
        stringTable = new byte[41];
    }
}
