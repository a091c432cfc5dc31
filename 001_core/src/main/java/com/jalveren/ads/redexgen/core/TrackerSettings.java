/*
 * One config part, plus a loaded flag and listeners. update replaces the config, marks it loaded
 * and calls each listener on the updating thread.
 */
package com.jalveren.ads.redexgen.core;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// One part of the tracker's config: loaded once the server answered, with listeners for each change.
public final class TrackerSettings {
    public final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();
    public volatile JSONObject config = new JSONObject();
    public volatile boolean loaded;

    public final void addListener(ChangeListener listener) {
        this.listeners.add(listener);
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final JSONObject getConfig() {
        return this.config;
    }

    /**
     * config is written before loaded, so a thread that reads loaded as true also sees the new
     * config. A listener added afterwards is not called for this update.
     */
    public final void update(JSONObject newConfig) {
        this.config = newConfig;
        this.loaded = true;
        for (ChangeListener listener : this.listeners) {
            listener.onChanged();
        }
    }
}
