/*
 * Captures one hardware sensor's name, vendor, type and version at construction and exposes them
 * as a signal payload, with an equality check, a size estimate and a JSON object.
 */
package com.jalveren.ads.redexgen.core;

import android.hardware.Sensor;

import com.jalveren.ads.internal.botdetection.signals.model.signal_value.ICustomObjectSignalValueDef;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Name, vendor, type and version of one sensor.
 */
public final class SensorInfo implements ICustomObjectSignalValueDef {
    public final String name;
    public final String vendor;
    public final int type;
    public final int version;

    public SensorInfo(Sensor sensor) {
        this.name = sensor.getName();
        this.vendor = sensor.getVendor();
        this.type = sensor.getType();
        this.version = sensor.getVersion();
    }

    @Override
    public final boolean isSamePayload(Object other) {
        // The cast assumes other is a SensorInfo; a null name or vendor on this side becomes
        // "null", which never equals a null on the other side.
        SensorInfo info = (SensorInfo) other;
        return String.valueOf(this.name).equals(info.name) && String.valueOf(this.vendor).equals(info.vendor)
                && this.type == info.type && this.version == info.version;
    }

    @Override
    public final int getPayloadSize() {
        // Counts the characters of name and vendor plus 8 for the two ints, e.g. "BMI160" and
        // "Bosch" give 6 + 5 + 8 = 19; a null name counts as 4.
        return String.valueOf(this.name).length() + String.valueOf(this.vendor).length() + 8;
    }

    @Override
    public final JSONObject toPayloadJson() throws JSONException {
        return new JSONObject().put("name", this.name).put("vendor", this.vendor).put("type", this.type).put("version", this.version);
    }
}
