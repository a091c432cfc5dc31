/*
 * Wraps the in-memory event store as an upload batch: toJson copies the store's tokens and takes
 * events out of the store, load puts unsent events back, and flush empties the store.
 */
package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The batches that the sender uploads, taken from the in-memory store: what the server did not
// take goes back into the store.
public final class RendererEventBatch implements EventBatch {
    public final AdContext context;
    public final AdRenderer store;

    public RendererEventBatch(AdContext context, AdRenderer store) {
        this.context = context;
        this.store = store;
    }

    @Override
    public final boolean accept(JSONArray takenIds) {
        // Any nonempty list of taken ids counts as accepted; an empty one does not.
        return takenIds.length() > 0;
    }

    @Override
    public final void flush() {
        this.store.clear();
    }

    @Override
    public final boolean isReady() {
        return !this.store.isEmpty();
    }

    @Override
    public final void load(JSONArray events) {
        List<JSONObject> unsent = new ArrayList<>();
        // A null array puts back an empty list.
        for (int i = 0; events != null && i < events.length(); i++) {
            unsent.add(events.optJSONObject(i));
        }
        this.store.putBack(unsent);
    }

    @Override
    public final void release() {
    }

    @Override
    public final JSONObject toJson() {
        try {
            JSONObject tokens;
            synchronized (this.store) {
                // Rebuilding the tokens from their string under the store's lock gives a separate
                // object, which later changes to the store's tokens don't touch.
                tokens = new JSONObject(this.store.tokens.toString());
            }
            return new JSONObject().put(EventBatchSender.TOKENS, tokens).put(EventBatchSender.EVENTS, new JSONArray(this.store.take(StoreEventBatch.BATCH_SIZE)));
        } catch (JSONException e) {
            // A JSON error yields null instead of a partial payload.
            return null;
        }
    }
}
