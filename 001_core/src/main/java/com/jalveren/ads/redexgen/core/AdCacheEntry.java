package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad unit's entry in AdIdStore: its ids and state, its time to live and the time it was last
 * used (seconds). It stays loaded while that time plus the time to live is in the future, and it
 * writes itself as the JSON that AdIdStore.loadEntry reads back.
 */
public final class AdCacheEntry {
    @Nullable
    public final String key;
    public JSONArray ids = new JSONArray();
    public int state;
    public int timeToLive;
    public int lastAccessTime;
    public long timingValue;
    public boolean retained;

    public AdCacheEntry(@Nullable String key) {
        this.key = key;
    }

    public final void setIds(JSONArray ids) {
        this.ids = ids;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setTimings(int timeToLive, int lastAccessTime, long timingValue) {
        this.timeToLive = timeToLive;
        this.lastAccessTime = lastAccessTime;
        this.timingValue = timingValue;
    }

    public final void setLastAccessTime(int lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public final void setRetained(boolean retained) {
        this.retained = retained;
    }

    public final boolean isRetained() {
        return this.retained;
    }

    public final boolean isLoaded() {
        return (long) this.lastAccessTime + this.timeToLive > System.currentTimeMillis() / 1000L;
    }

    @Override
    public final String toString() {
        try {
            return new JSONObject()
                    .put(AdIdStore.decodeString(8, 12, 20), this.key)
                    .put(AdIdStore.decodeString(0, 6, 7), this.timeToLive)
                    .put(AdIdStore.decodeString(20, 11, 92), this.lastAccessTime)
                    .put(AdIdStore.decodeString(31, 3, 38), this.timingValue)
                    .put(AdIdStore.decodeString(54, 11, 61), this.ids)
                    .put(AdIdStore.decodeString(34, 20, 6), this.state)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
