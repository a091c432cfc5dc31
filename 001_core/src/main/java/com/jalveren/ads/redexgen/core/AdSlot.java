/*
 * Holds the ordered tracking payloads of one ad slot, together with its timing, its slot and
 * request ids, and a cursor over the list. nextEntry moves the cursor forward, and getCurrentExtra
 * reads from the entry it last returned, so both depend on position. The slot's expiry is the
 * timing's creation time plus its TTL.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdSlot {
    public AdConfig2 timing;
    public List<TrackingPayload> entries;
    public int position;
    @Nullable
    public String slotId;
    @Nullable
    public String requestId;

    public AdSlot(AdConfig2 timing, @Nullable String slotId, @Nullable String requestId) {
        this.position = 0;
        this.entries = new ArrayList<>();
        this.timing = timing;
        this.slotId = slotId;
        this.requestId = requestId;
    }

    // Reads a value from the extras of the entry last returned by nextEntry().
    @Nullable
    public final String getCurrentExtra() {
        // position counts the entries handed out so far, so the last one returned sits at position
        // - 1. Position 0 means nextEntry has not returned anything yet.
        if (this.position <= 0 || this.position > this.entries.size()) {
            return null;
        }
        return this.entries.get(this.position - 1).getExtras().optString(decodeString(0, 2, 111));
    }

    public final long getEndTimeMillis() {
        if (this.timing != null) {
            // Example: created at 1,000 ms with a TTL of 500 gives an end time of 1,500. -1 marks
            // missing timing.
            return this.timing.getCreatedAtMs() + this.timing.getTtlMillis();
        }
        return -1L;
    }

    @Nullable
    public final String getRequestId() {
        return this.requestId;
    }

    @Nullable
    public final String getSlotId() {
        return this.slotId;
    }

    public final AdConfig2 getTiming() {
        return this.timing;
    }

    // A slot without timing counts as expired.
    public final boolean isExpired() {
        // The test is strictly greater, so at exactly createdAt + ttl the slot still counts as
        // live.
        return this.timing == null || Clock.currentTimeMillis() > this.timing.getCreatedAtMs() + this.timing.getTtlMillis();
    }

    public final void addEntry(TrackingPayload trackingPayload) {
        this.entries.add(trackingPayload);
    }

    public final TrackingPayload nextEntry() {
        // Once position reaches size, further calls return null and leave the cursor where it is.
        // Entries added later can still be reached.
        if (this.position < this.entries.size()) {
            this.position++;
            return this.entries.get(this.position - 1);
        }
        return null;
    }

    public final int size() {
        return this.entries.size();
    }

    public static void initStringData() {
        stringData = new byte[]{-45, -28};
    }

    static {
        initStringData();
    }

    public static String decodeString(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(stringData, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            // Each byte is lowered by the key plus one.
            copyOfRange[index] = (byte) ((copyOfRange[index] - key) - 1);
        }
        return new String(copyOfRange);
    }

    public static byte[] stringData;
}
