/*
 * Holds a status, an AttributeType and three nullable strings, all set once in the constructor.
 * The getters return them as given, getSnapshotSize totals the strings' lengths, and
 * toSnapshotJson builds the object that is written out; that object never carries the type.
 */
package com.jalveren.ads.redexgen.core;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A status and, once collected, three strings of data, which a NestedAttribute writes as one
 * object.
 */
public final class Snapshot {
    public final SignalStatus status;
    public final AttributeType type;
    @Nullable
    public final String primaryData;
    @Nullable
    public final String secondaryData;
    @Nullable
    public final String tertiaryData;

    public Snapshot(SignalStatus status, AttributeType type, @Nullable String primaryData,
            @Nullable String secondaryData, @Nullable String tertiaryData) {
        this.status = status;
        this.type = type;
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
        this.tertiaryData = tertiaryData;
    }

    public final SignalStatus getStatus() {
        return this.status;
    }

    public final AttributeType getType() {
        return this.type;
    }

    @Nullable
    public final String getPrimaryData() {
        return this.primaryData;
    }

    @Nullable
    public final String getSecondaryData() {
        return this.secondaryData;
    }

    @Nullable
    public final String getTertiaryData() {
        return this.tertiaryData;
    }

    /**
     * Counts characters with a null string as 0, so data "ab", null and "cde" gives 2 + 0 + 3 = 5.
     */
    public final int getSnapshotSize() {
        return length(this.primaryData) + length(this.secondaryData) + length(this.tertiaryData);
    }

    private static int length(@Nullable String data) {
        return data == null ? 0 : data.length();
    }

    /**
     * The status name is always written, the three strings only for COLLECTED; org.json drops a
     * key whose value is null, so a collected snapshot with null secondary data has no "secondary"
     * key.
     */
    public final JSONObject toSnapshotJson() throws JSONException {
        JSONObject json = new JSONObject().put("status", this.status.name());
        if (this.status == SignalStatus.COLLECTED) {
            json.put("primary", this.primaryData).put("secondary", this.secondaryData).put("tertiary", this.tertiaryData);
        }
        return json;
    }
}
