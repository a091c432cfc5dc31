/*
 * Signal result whose value is a whole Snapshot, under AttributeType.NESTED. Size and JSON both
 * come from the snapshot itself, and the JSON is nested under one decoded key. Two results match
 * when status and type agree. Collected snapshots must also agree on all three data fields.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class NestedAttribute extends SignalResult<Snapshot> {
    public static byte[] stringBytes;

    static {
        initStringBytes();
    }

    public NestedAttribute(long timestamp, @Nullable AttributeOwner attributeOwner, Snapshot snapshot) {
        super(timestamp, attributeOwner, snapshot, AttributeType.NESTED);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final int getByteSize() {
        // The size is whatever the wrapped snapshot reports, so it grows with the snapshot's
        // contents.
        return getValue().getSnapshotSize();
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final JSONObject writeJson(JSONObject json) throws JSONException {
        // The key is decoded from the single stored byte with key 45, and the snapshot's own JSON
        // object is placed under it.
        return json.put(decodeString(0, 1, 45), getValue().toSnapshotJson());
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final boolean isEqualTo(SignalResult<Snapshot> signalResult) {
        boolean equal = false;
        Snapshot thisSnapshot = getValue();
        Snapshot otherSnapshot = signalResult.getValue();
        boolean detailsEqual = true;
        // Status is compared with equals, but type is compared with ==.
        if (thisSnapshot.getStatus().equals(signalResult.getValue().getStatus())
                && thisSnapshot.getType() == otherSnapshot.getType()) {
            equal = true;
        }
        // Collected snapshots also have to match in all their data fields
        if (equal && thisSnapshot.getStatus().equals(SignalStatus.COLLECTED)) {
            // Each of the primary, secondary and tertiary fields must be non-null on this side and
            // equal to the other side's field. A null field here makes the pair unequal even when
            // the other side is also null.
            if (thisSnapshot.getPrimaryData() == null
                    || !thisSnapshot.getPrimaryData().equals(otherSnapshot.getPrimaryData())
                    || thisSnapshot.getSecondaryData() == null
                    || !thisSnapshot.getSecondaryData().equals(otherSnapshot.getSecondaryData())
                    || thisSnapshot.getTertiaryData() == null
                    || !thisSnapshot.getTertiaryData().equals(otherSnapshot.getTertiaryData())) {
                detailsEqual = false;
            }
            // Snapshots with any status other than COLLECTED skip this step and match on status
            // and type alone.
            equal &= detailsEqual;
        }
        return equal;
    }

    // Decodes an obfuscated string stored in stringBytes.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with both the key and 0x17, so decoding with the same key
            // reverses the encoding.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x17);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{76};
    }
}
