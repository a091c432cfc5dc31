/*
 * Adapts a DownloadStore to the EventBatch calls. toJson reads up to 100 rows as tokens plus
 * events, and accept deletes the rows whose ids were taken. isReady checks that rows remain, and
 * flush empties the store.
 */
package com.jalveren.ads.redexgen.core;

import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The batches that the sender uploads, read from the SQLite store.
public final class StoreEventBatch implements EventBatch {
    public static final int BATCH_SIZE = 100;
    public final AdContext context;
    public final DownloadStore store;

    public StoreEventBatch(AdContext context, DownloadStore store) {
        this.context = context;
        this.store = store;
    }

    /**
     * An id that is not an int reads as -1. The result is true only when at least one row was
     * removed, so an empty array gives false.
     */
    @Override
    public final boolean accept(JSONArray takenIds) {
        int removed = 0;
        for (int i = 0; i < takenIds.length(); i++) {
            removed += this.store.removeById(takenIds.optInt(i, -1));
        }
        return removed > 0;
    }

    @Override
    public final void flush() {
        this.store.clearAll();
    }

    @Override
    public final boolean isReady() {
        return this.store.queryCount() > 0;
    }

    // The database keeps the events that were not taken: nothing to put back.
    @Override
    public final void load(JSONArray events) {
    }

    @Override
    public final void release() {
        this.store.removeById(-1);
    }

    /**
     * Null when the store gives no tokens or no events, or when building the object fails, so a
     * caller must handle a missing batch.
     */
    @Override
    public final JSONObject toJson() {
        Pair<JSONObject, JSONArray> batch = this.store.queryTaskPair(BATCH_SIZE);
        if (batch.first == null || batch.second == null) {
            return null;
        }
        try {
            return new JSONObject().put(EventBatchSender.TOKENS, batch.first).put(EventBatchSender.EVENTS, batch.second);
        } catch (JSONException e) {
            return null;
        }
    }
}
