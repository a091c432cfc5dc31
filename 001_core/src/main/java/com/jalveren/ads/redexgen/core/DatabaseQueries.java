/*
 * Opens the event store through SQLiteOpenHelper and passes work to two table objects, one for
 * tokens and one for events. Reads return Cursors that the caller must close, except in exists and
 * hasKey, which close their own. Inserts go through a static single-thread executor, while the
 * other methods run on the caller's thread. An upgrade drops and recreates both tables, discarding
 * what was stored.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The SQLite file of the event store, with its two tables (tokens and events). Writes run on one
// background thread in the order they were made.
public final class DatabaseQueries extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "ads_events.db";
    public static final int DATABASE_VERSION = 1;
    /**
     * Static, so every instance shares one queue; tasks run one at a time in the order submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final TokenStore tokens;
    public final DownloadColumns events;

    public DatabaseQueries(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.tokens = new TokenStore(this);
        this.events = new DownloadColumns(this);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        this.tokens.createTable(database);
        this.events.createTable(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Drops before recreating, so a version change starts from empty tables with the current
        // columns.
        this.tokens.dropTable(database);
        this.events.dropTable(database);
        onCreate(database);
    }

    /**
     * Synchronized so the table helpers, called from different threads, don't open the database at
     * the same time.
     */
    public final synchronized SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public final Cursor queryTokens() {
        return this.tokens.selectAll();
    }

    public final Cursor queryAll() {
        return this.events.selectAll();
    }

    public final Cursor queryByKey(String key) {
        return this.events.selectById(key);
    }

    public final Cursor queryCount() {
        return this.events.selectCount();
    }

    public final Cursor queryBatch(int limit) {
        return this.events.selectBatch(limit);
    }

    /**
     * The cursor is closed in finally, so it isn't leaked even if getCount throws.
     */
    public final boolean exists(String key) {
        Cursor cursor = queryByKey(key);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public final boolean hasKey(String value) {
        // The value is bound as a query parameter rather than built into the SQL text.
        Cursor cursor = getDatabase().rawQuery(TokenStore.selectByValueQuery, new String[]{value});
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public final void deleteAll() {
        this.events.deleteAll();
        this.tokens.deleteAll();
    }

    public final int deleteById(int id) {
        return this.events.deleteById(id);
    }

    // Drops the tokens that no event uses any more.
    public final void cleanUp() {
        this.tokens.clearTokens();
    }

    public final void trim() {
        this.events.trim();
    }

    // Stores one event on the store's thread and answers the listener with the new event's id.
    public final void insertTask(final String trackingId, final int priority, final String type, final double time,
                                 final double sessionTime, final String sessionId, final Map<String, String> data,
                                 final ResultCallback<String> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Gets a token id for the tracking id, then stores the event under it, with
                    // the data map written out as JSON text.
                    String tokenId = DatabaseQueries.this.tokens.getOrCreateToken(trackingId);
                    long id = DatabaseQueries.this.events.insert(tokenId, priority, type, time, sessionTime, sessionId,
                            new JSONObject(data).toString());
                    if (listener != null) {
                        // The new row id is passed as a string. With a null listener, the result
                        // is dropped.
                        listener.onSuccess(String.valueOf(id));
                    }
                } catch (RuntimeException e) {
                    if (listener != null) {
                        listener.onFailure(0, e.toString());
                    }
                }
            }
        });
    }
}
