/*
 * Gives DatabaseTable the events table's name and column schema, and builds the raw SQL that
 * reads, counts, inserts, deletes and trims rows through the database that getDatabase returns.
 * selectBatch joins each event to its token row, so one query yields both. insert fills seven of
 * the nine columns: ID is left to autoincrement and ERROR_MESSAGE stays unset.
 */
package com.jalveren.ads.redexgen.core;

import android.content.ContentValues;
import android.database.Cursor;

// The events table of the SDK's event store: one row per stored event, tied to its token by LABEL.
public final class DownloadColumns extends DatabaseTable {
    /**
     * The first argument is the column's position, which matches its index in the columns array
     * below.
     */
    public static final TableColumn ID = new TableColumn(0, "id", "INTEGER PRIMARY KEY AUTOINCREMENT");
    public static final TableColumn LABEL = new TableColumn(1, "label", "TEXT");
    public static final TableColumn PARAMS = new TableColumn(2, "params", "TEXT");
    public static final TableColumn START_TIME = new TableColumn(3, "start_time", "REAL");
    public static final TableColumn FINISH_TIME = new TableColumn(4, "finish_time", "REAL");
    public static final TableColumn STATE = new TableColumn(5, "state", "TEXT");
    public static final TableColumn EXTRA_DATA = new TableColumn(6, "extra_data", "TEXT");
    public static final TableColumn ERROR_MESSAGE = new TableColumn(7, "error_message", "TEXT");
    public static final TableColumn PRIORITY = new TableColumn(8, "priority", "INTEGER");
    // In this order DownloadDatabase reads them, after the token's two columns, from selectBatch's rows.
    public static final TableColumn[] columns = {ID, LABEL, PARAMS, START_TIME, FINISH_TIME, STATE, EXTRA_DATA, ERROR_MESSAGE, PRIORITY};
    public static final String TABLE = "events";
    // The store keeps at most this many events: trim drops the oldest beyond it.
    public static final int MAX_EVENTS = 10000;

    public DownloadColumns(DatabaseQueries queries) {
        super(queries);
    }

    @Override
    public final String getTableName() {
        return TABLE;
    }

    @Override
    public final TableColumn[] getColumns() {
        return columns;
    }

    public final Cursor selectAll() {
        return getDatabase().rawQuery(buildSelectAll(TABLE, columns), null);
    }

    /**
     * id is bound as a string argument and matched against the ID column.
     */
    public final Cursor selectById(String id) {
        return getDatabase().rawQuery(buildSelectByValue(TABLE, columns, ID), new String[]{id});
    }

    /**
     * Yields one row with a single column: the number of stored events.
     */
    public final Cursor selectCount() {
        return getDatabase().rawQuery("SELECT COUNT(*) FROM \"" + TABLE + "\"", null);
    }

    // The most urgent events first, then the oldest, each with its token's id and value in front (positions 0 and 1).
    public final Cursor selectBatch(int limit) {
        // The token's id and value come first, so the event columns start at position 2; for
        // example, ID is at 2 and PRIORITY at 10.
        StringBuilder builder = new StringBuilder("SELECT t.\"" + TokenStore.idColumn.name + "\", t.\"" + TokenStore.tokenColumn.name + '"');
        for (TableColumn column : columns) {
            builder.append(", e.\"").append(column.name).append('"');
        }
        // This is an inner join, so an event whose LABEL matches no token id never appears in a
        // batch.
        builder.append(" FROM \"" + TABLE + "\" e JOIN \"" + queries.tokens.getTableName() + "\" t ON e.\"" + LABEL.name + "\" = t.\"" + TokenStore.idColumn.name + '"');
        // Higher priority comes first; within equal priority, ascending ID, which autoincrement
        // makes insertion order. limit is bound as a string argument.
        builder.append(" ORDER BY e.\"" + PRIORITY.name + "\" DESC, e.\"" + ID.name + "\" LIMIT ?");
        return getDatabase().rawQuery(builder.toString(), new String[]{String.valueOf(limit)});
    }

    /**
     * Values go into columns by position, not by parameter name: type goes to PARAMS, sessionTime
     * to FINISH_TIME and sessionId to STATE. insertOrThrow throws on failure instead of returning
     * -1.
     */
    public final long insert(String tokenId, int priority, String type, double time, double sessionTime, String sessionId, String data) {
        ContentValues values = new ContentValues(7);
        values.put(LABEL.name, tokenId);
        values.put(PRIORITY.name, priority);
        values.put(PARAMS.name, type);
        values.put(START_TIME.name, time);
        values.put(FINISH_TIME.name, sessionTime);
        values.put(STATE.name, sessionId);
        values.put(EXTRA_DATA.name, data);
        return getDatabase().insertOrThrow(TABLE, null, values);
    }

    public final int deleteById(int id) {
        return getDatabase().delete(TABLE, ID.name + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Keeps the MAX_EVENTS rows with the highest IDs, deletes the rest and returns how many were
     * deleted; with 10,050 rows, the 50 lowest IDs go.
     */
    public final int trim() {
        return getDatabase().delete(TABLE, ID.name + " NOT IN (SELECT " + ID.name + " FROM " + TABLE + " ORDER BY " + ID.name + " DESC LIMIT ?)", new String[]{String.valueOf(MAX_EVENTS)});
    }
}
