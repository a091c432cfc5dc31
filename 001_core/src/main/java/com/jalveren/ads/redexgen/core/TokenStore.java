/*
 * Stores value-to-id pairs in a two-column database table. The id is in column 0 and the value in
 * column 1. getOrCreateToken returns the stored id for a value, or inserts a new random UUID for
 * it. The static block builds the table's columns and its three SQL strings once, and clearTokens
 * runs the clear statement against the database.
 */
package com.jalveren.ads.redexgen.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import com.jalveren.ads.internal.api.BuildConfigApi;

import java.util.Arrays;
import java.util.UUID;

public final class TokenStore
  extends DatabaseTable
{
    public static final TableColumn idColumn;
    public static final TableColumn tokenColumn;
    public static final TableColumn[] columns;
    public static final String TAG;
    public static final String selectAllQuery;
    public static final String selectByValueQuery;
    public static final String clearQuery;
    
    static
    {
        // The string buffer must be ready before any column or query is built.
        initBuffer();
        // The column indexes, 0 for the id and 1 for the value, must match the column order in the
        // select queries, because getOrCreateToken reads the id by idColumn.index.
        idColumn = new TableColumn(0, decodeString(92, 8, 111), decodeString(100, 16, 66));
        tokenColumn = new TableColumn(1, decodeString(179, 5, 38), decodeString(88, 4, 29));
        TableColumn[] tableColumns = new TableColumn[2];
        tableColumns[0] = idColumn;
        tableColumns[1] = tokenColumn;
        columns = tableColumns;
        TAG = TokenStore.class.getSimpleName();
        String tokenTable = decodeString(0, 6, 36);
        selectAllQuery = DatabaseTable.buildSelectAll(tokenTable, columns);
        selectByValueQuery = DatabaseTable.buildSelectByValue(tokenTable, columns, tokenColumn);
        // The clear statement combines this table's id column with the id column of
        // DownloadColumns, so what it removes depends on that other table's contents.
        clearQuery = decodeString(13, 71, 113) + idColumn.name + decodeString(85, 3, 3) + decodeString(6, 6, 85) + decodeString(84, 1, 37) + DownloadColumns.ID.name + decodeString(12, 1, 66);
    }
    
    public TokenStore(DatabaseQueries queries)
     {
        super(queries);
    }
    
    /**
     * Decodes the same slice as the static tokenTable, so the name always matches the one used in
     * the queries.
     */
    @Override
    public final String getTableName()
    {
        return decodeString(0, 6, 36);
    }
    
    @Override
    public final TableColumn[] getColumns()
    {
        return columns;
    }
    
    /**
     * The caller owns the returned cursor and must close it.
     */
    public final Cursor selectAll()
    {
        return getDatabase().rawQuery(selectAllQuery, null);
    }
    
    // Returns the id stored for the given value, inserting a new random id when none exists yet.
    public final String getOrCreateToken(String value)
            throws IllegalArgumentException, SQLiteException{
        Cursor cursor = null;
        String id = null;
        // Empty and null values are rejected before any query runs.
        if (TextUtils.isEmpty(value)){
            throw new IllegalArgumentException(decodeString(116, 14, 80));
        }
        try
        {
            cursor = getDatabase().rawQuery(selectByValueQuery, new String[] { value });
            // Only the first matching row is used. A row whose id is empty counts as missing, and
            // a new id is inserted.
            if (cursor.moveToNext()){
                id = cursor.getString(idColumn.index);
            }
            if (!TextUtils.isEmpty(id)){
                return id;
            }
            // A fresh UUID string becomes the id. insertOrThrow throws SQLException on failure,
            // and the finally block still closes the lookup cursor.
            String newId = UUID.randomUUID().toString();
            ContentValues values = new ContentValues(2);
            values.put(idColumn.name, newId);
            values.put(tokenColumn.name, value);
            getDatabase().insertOrThrow(decodeString(0, 6, 36), null, values);
            return newId;
        }
        finally
        {
            if (cursor != null){
                cursor.close();
            }
        }
    }

    
    /**
     * SQL errors are swallowed, and they are logged only in debug builds, so callers cannot tell
     * whether the clear succeeded.
     */
    public final void clearTokens()
    {
        try
        {
            getDatabase().execSQL(clearQuery);
            return;
        }
        catch (SQLException e)
        {
            if (BuildConfigApi.isDebug()){
                Log.e(TAG, decodeString(130, 49, 118), e);
            }
        }
    }
   /**
    * Subtracts key + 79 from each byte of the slice. The highest slice end is 179 + 5 = 184,
    * exactly the buffer length.
    */
   public static String decodeString(int start, int length, int key){
       byte[] bytes = Arrays.copyOfRange(decodeBuffer, start, start + length);
       int i =0;
        while(i < bytes.length){
            bytes[i] = ((byte)(bytes[i]-key - 79));
            i++;
        }
        return new String(bytes);
    }

    public static byte[] decodeBuffer;
        public static void initBuffer(){
            decodeBuffer = new byte[184];
        }
    }
