/*
 * Holds three ints that are compared field by field and written to JSON as a three-element array.
 */
package com.jalveren.ads.redexgen.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Minimum, current and maximum volume of one audio stream.
 */
public final class VolumeInfo implements HashableItem {
    public final int minVolume;
    public final int volume;
    public final int maxVolume;

    public VolumeInfo(int minVolume, int volume, int maxVolume) {
        this.minVolume = minVolume;
        this.volume = volume;
        this.maxVolume = maxVolume;
    }

    @Override
    public final boolean isSameAs(Object item) {
        // The cast is unchecked, so an item of another type throws ClassCastException.
        VolumeInfo other = (VolumeInfo) item;
        return this.minVolume == other.minVolume && this.volume == other.volume && this.maxVolume == other.maxVolume;
    }

    @Override
    public final int serializedSize() {
        // Three ints of four bytes each.
        return 12;
    }

    @Override
    public final JSONObject addToJson(Object key, JSONObject json) throws JSONException {
        // key must be a String or the cast throws; values go in min, current, max order, for
        // example [0,7,15].
        return json.put((String) key, new JSONArray().put(this.minVolume).put(this.volume).put(this.maxVolume));
    }
}
