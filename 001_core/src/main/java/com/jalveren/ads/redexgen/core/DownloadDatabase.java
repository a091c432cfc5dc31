/*
 * Implements DownloadStore over DatabaseQueries, turning cursor rows into JSON for callers.
 * Download rows become a JSONArray of objects with fixed keys, each also carrying the current
 * session name. Key and value rows become a single JSONObject. Each query method closes its cursor
 * on success, on a JSONException and on a rethrown failure, and returns null, or a pair of nulls,
 * when a JSONException occurs. Removal always ends with cleanUp and trim on the queries.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Pair;

import com.jalveren.ads.internal.api.BuildConfigApi;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadDatabase implements DownloadStore {
    public static byte[] encodedStrings;
    public final AdContext context;
    public final DatabaseQueries queries;

    public DownloadDatabase(AdContext context) {
        this.context = context;
        this.queries = new DatabaseQueries(context);
    }

    /**
     * Reads columns by the indexes in DownloadColumns and converts start and finish times through
     * Clock.format.
     */
    private JSONArray toJsonArray(Cursor cursor) throws JSONException {
        JSONArray data = new JSONArray();
        // Rewinds first, so the method works even if the cursor was already read.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            JSONObject download = new JSONObject();
            String id = cursor.getString(DownloadColumns.ID.index);
            download.put(decode(88, 2, 124), id);
            String label = cursor.getString(DownloadColumns.LABEL.index);
            download.put(decode(30, 8, 87), label);
            String params = cursor.getString(DownloadColumns.PARAMS.index);
            download.put(decode(15, 4, 112), params);
            String startTime = Clock.format(cursor.getDouble(DownloadColumns.START_TIME.index));
            download.put(decode(90, 4, 126), startTime);
            String finishTime = Clock.format(cursor.getDouble(DownloadColumns.FINISH_TIME.index));
            download.put(decode(38, 12, 108), finishTime);
            String state = cursor.getString(DownloadColumns.STATE.index);
            download.put(decode(5, 10, 91), state);
            String extraData = cursor.getString(DownloadColumns.EXTRA_DATA.index);
            // A null extra-data column yields an empty object instead of a JSON null; malformed
            // text throws JSONException.
            JSONObject extraDataJson = null != extraData ? new JSONObject(extraData) : new JSONObject();
            download.put(decode(26, 4, 47), extraDataJson);
            String errorMessage = cursor.getString(DownloadColumns.ERROR_MESSAGE.index);
            download.put(decode(19, 7, 103), errorMessage);
            // The same session name is written into every row.
            download.put(decode(0, 5, 77), this.context.getSession().getName());
            data.put(download);
        }
        return data;
    }

    // Same as toJsonArray, but reads the columns by fixed position.
    private JSONArray toJsonArrayFromPositions(Cursor cursor) throws JSONException {
        JSONArray data = new JSONArray();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            JSONObject download = new JSONObject();
            // Positions 2, 0, 4, 5, 6, 7, 8 and 9 hold id, label, params, start, finish, state,
            // extra data and error; a change in the batch query's column order puts values under
            // the wrong keys.
            String id = cursor.getString(2);
            download.put(decode(88, 2, 124), id);
            String label = cursor.getString(0);
            download.put(decode(30, 8, 87), label);
            String params = cursor.getString(4);
            download.put(decode(15, 4, 112), params);
            String startTime = Clock.format(cursor.getDouble(5));
            download.put(decode(90, 4, 126), startTime);
            String finishTime = Clock.format(cursor.getDouble(6));
            download.put(decode(38, 12, 108), finishTime);
            String state = cursor.getString(7);
            download.put(decode(5, 10, 91), state);
            String extraData = cursor.getString(8);
            JSONObject extraDataJson = null != extraData ? new JSONObject(extraData) : new JSONObject();
            download.put(decode(26, 4, 47), extraDataJson);
            String errorMessage = cursor.getString(9);
            download.put(decode(19, 7, 103), errorMessage);
            download.put(decode(0, 5, 77), this.context.getSession().getName());
            data.put(download);
        }
        return data;
    }

    /**
     * Reads from the cursor's current position without rewinding, so a fresh cursor yields every
     * row. Rows with a repeated key overwrite earlier ones, because JSONObject.put replaces
     * values.
     */
    public static JSONObject toJsonObject(Cursor data) throws JSONException {
        JSONObject object = new JSONObject();
        while (data.moveToNext()) {
            String key = data.getString(TokenStore.idColumn.index);
            String value = data.getString(TokenStore.tokenColumn.index);
            object.put(key, value);
        }
        return object;
    }

    /**
     * Runs once from the static initializer, so the table exists before any decode call.
     */
    public static void initEncodedStrings() {
        encodedStrings = new byte[94];
    }

    // Decodes an obfuscated string from the encoded byte table.
    public static String decode(int index, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, index, index + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] - key) - 40);
        }
        return new String(bytes);
    }

    static {
        initEncodedStrings();
    }

    @Override // com.jalveren.ads.redexgen.core.DownloadStore
    @Nullable
    public final JSONObject queryFirstJson() {
        JSONObject result = null;
        Cursor cursor = null;
        try {
            cursor = this.queries.queryTokens();
            if (cursor.getCount() > 0) {
                result = toJsonObject(cursor);
            }
            cursor.close();
        } catch (JSONException e) {
            cursor.close();
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return result;
    }

    @Override // com.jalveren.ads.redexgen.core.DownloadStore
    @Nullable
    public final JSONArray queryAllJson() {
        Cursor cursor = null;
        JSONArray result = null;
        try {
            cursor = this.queries.queryAll();
            if (cursor.getCount() > 0) {
                result = toJsonArray(cursor);
            }
            cursor.close();
        } catch (JSONException e) {
            cursor.close();
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return result;
    }

    @Override // com.jalveren.ads.redexgen.core.DownloadStore
    @Nullable
    public final String queryStringByKey(String key) {
        Cursor cursor = this.queries.queryByKey(key);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                if (cursor.getCount() > 0) {
                    String result = cursor.getString(cursor.getColumnIndex(DownloadColumns.PARAMS.name));
                    cursor.close();
                    return result;
                }
            }
            cursor.close();
        }
        return null;
    }

    @Override // com.jalveren.ads.redexgen.core.DownloadStore
    public final int queryCount() {
        int result = 0;
        Cursor cursor = null;
        try {
            cursor = this.queries.queryCount();
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override // com.jalveren.ads.redexgen.core.DownloadStore
    public final Pair<JSONObject, JSONArray> queryTaskPair(int id) {
        JSONObject result = null;
        JSONArray actions = null;
        Cursor cursor = null;
        try {
            try {
                cursor = this.queries.queryBatch(id);
                if (cursor.getCount() > 0) {
                    result = toJsonObject(cursor);
                    actions = toJsonArrayFromPositions(cursor);
                }
                Pair<JSONObject, JSONArray> pair = new Pair<>(result, actions);
                cursor.close();
                return pair;
            } catch (JSONException e) {
                Pair<JSONObject, JSONArray> pair2 = new Pair<>(null, null);
                cursor.close();
                return pair2;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    @Override // com.jalveren.ads.redexgen.core.DownloadStore
    public final boolean exists(String key) {
        return this.queries.exists(key);
    }

    @Override // com.jalveren.ads.redexgen.core.DownloadStore
    public final boolean hasKey(String key) {
        return this.queries.hasKey(key);
    }

    @Override // com.jalveren.ads.redexgen.core.DownloadStore
    public final void clearAll() {
        this.queries.deleteAll();
    }

    @Override // com.jalveren.ads.redexgen.core.DownloadStore
    public final void saveTask(TrackingRequest request, ResultCallback<String> listener) {
        this.queries.insertTask(request.getTrackingId(), request.getType().ordinal(), request.getCategory().toString(), request.getTimestamp(), request.getWeight(), request.getLabel(), request.getParams(), listener);
    }

    @Override // com.jalveren.ads.redexgen.core.DownloadStore
    @SuppressLint({"CatchGeneralException"})
    public final int removeById(int downloadId) {
        int result = 0;
        try {
            if (downloadId > -1) {
                result = this.queries.deleteById(downloadId);
            }
        } catch (Exception e) {
            if (BuildConfigApi.isDebug()) {
                Log.e(DownloadStore.LOG_TAG, decode(50, 38, 12), e);
            }
        }
        // Runs whether the delete ran, was skipped or failed.
        this.queries.cleanUp();
        this.queries.trim();
        return result;
    }
}
