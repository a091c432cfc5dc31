/*
 * Contract for a batch of events that accepts and loads JSON arrays, flushes, releases and
 * serializes itself to JSON.
 */
package com.jalveren.ads.redexgen.core;

import org.json.JSONArray;
import org.json.JSONObject;

public interface EventBatch {
    boolean accept(JSONArray eventData);

    void flush();

    boolean isReady();

    void load(JSONArray eventData);

    void release();

    JSONObject toJson();
}
