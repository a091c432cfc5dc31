/*
 * Holds events as JSON rows in a list. saveTask adds a row with a new sequential id, take removes
 * up to a given count from the front, putBack returns unsent rows to the front, and clear empties
 * the store. Every method is synchronized on the store, so threads that save and threads that send
 * share one consistent list.
 */
package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// The alternative event store (when preloading is on): the events stay in memory, in the same
// form as the SQLite store's rows, until the batch sender uploads them.
public final class AdRenderer implements EventStore {
    public final AdContext context;
    public final List<JSONObject> events = new ArrayList<>();
    /**
     * Maps each row id to its request's tracking id; clear replaces it with an empty object.
     */
    public JSONObject tokens = new JSONObject();
    /**
     * Ids count up from 1 and clear does not reset them, so an id is never given twice by the same
     * store.
     */
    public int lastId;

    public AdRenderer(AdContext context) {
        this.context = context;
    }

    @Override
    public final synchronized void saveTask(TrackingRequest request, ResultCallback<String> listener) {
        try {
            // Because of the pre-increment, the first saved event gets id "1".
            String id = String.valueOf(++this.lastId);
            this.tokens.put(id, request.getTrackingId());
            // The id goes under two keys, and the params map becomes a nested JSON object.
            this.events.add(new JSONObject()
                    .put(DownloadDatabase.decode(88, 2, 124), id)
                    .put(DownloadDatabase.decode(30, 8, 87), id)
                    .put(DownloadDatabase.decode(15, 4, 112), request.getCategory().toString())
                    .put(DownloadDatabase.decode(90, 4, 126), Clock.format(request.getTimestamp()))
                    .put(DownloadDatabase.decode(38, 12, 108), Clock.format(request.getWeight()))
                    .put(DownloadDatabase.decode(5, 10, 91), request.getLabel())
                    .put(DownloadDatabase.decode(26, 4, 47), new JSONObject(request.getParams()))
                    .put(DownloadDatabase.decode(0, 5, 77), this.context.getSession().getName()));
            listener.onSuccess(id);
        } catch (JSONException e) {
            // A JSONException is reported as a failure with code 0 and the exception's text.
            listener.onFailure(0, e.toString());
        }
    }

    public final synchronized List<JSONObject> take(int count) {
        // Copies at most count rows from the front. For example, take(50) with 3 rows stored
        // returns all 3, and take(0) returns none.
        List<JSONObject> taken = new ArrayList<>(this.events.subList(0, Math.min(count, this.events.size())));
        // Removing the copied rows leaves only the ones not taken.
        this.events.removeAll(taken);
        return taken;
    }

    public final synchronized void putBack(List<JSONObject> unsent) {
        // Inserts at index 0 so that unsent rows stay ahead of rows saved since.
        this.events.addAll(0, unsent);
    }

    public final synchronized boolean isEmpty() {
        return this.events.isEmpty();
    }

    public final synchronized void clear() {
        this.events.clear();
        this.tokens = new JSONObject();
    }
}
