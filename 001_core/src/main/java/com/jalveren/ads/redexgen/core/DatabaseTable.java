/*
 * Subclasses name the table and its columns. From these it builds quoted CREATE, DROP, SELECT and
 * DELETE statements, and it reaches the database through the shared DatabaseQueries.
 */
package com.jalveren.ads.redexgen.core;

import android.database.sqlite.SQLiteDatabase;

// A table of the SDK's event store: it builds its own SQL from its name and columns.
public abstract class DatabaseTable {
    public final DatabaseQueries queries;

    public DatabaseTable(DatabaseQueries queries) {
        this.queries = queries;
    }

    public abstract String getTableName();

    public abstract TableColumn[] getColumns();

    public final SQLiteDatabase getDatabase() {
        return this.queries.getDatabase();
    }

    public static String columnList(TableColumn[] columns) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            // Each name is wrapped in double quotes and the names are joined by a comma and a
            // space: columns a and b give "a", "b".
            builder.append(i == 0 ? "" : ", ").append('"').append(columns[i].name).append('"');
        }
        return builder.toString();
    }

    public static String buildSelectAll(String table, TableColumn[] columns) {
        return "SELECT " + columnList(columns) + " FROM \"" + table + "\"";
    }

    public static String buildSelectByValue(String table, TableColumn[] columns, TableColumn column) {
        // The value is left as a ? placeholder, to be bound when the query runs.
        return buildSelectAll(table, columns) + " WHERE \"" + column.name + "\" = ?";
    }

    public final void createTable(SQLiteDatabase database) {
        StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + getTableName() + "\" (");
        TableColumn[] columns = getColumns();
        for (int i = 0; i < columns.length; i++) {
            // Each column becomes its quoted name, a space and its type, e.g. "id" INTEGER.
            builder.append(i == 0 ? "" : ", ").append('"').append(columns[i].name).append("\" ").append(columns[i].type);
        }
        database.execSQL(builder.append(')').toString());
    }

    public final void dropTable(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS \"" + getTableName() + "\"");
    }

    public final void deleteAll() {
        // A null where clause deletes every row.
        getDatabase().delete('"' + getTableName() + '"', null, null);
    }
}
