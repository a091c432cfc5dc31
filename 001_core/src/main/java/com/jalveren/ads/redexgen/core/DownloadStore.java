package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

// The SQLite event store: tokens and events, read in batches and deleted once the server took them.
public interface DownloadStore extends EventStore {
    String LOG_TAG = DownloadStore.class.getSimpleName();

    @Nullable
    JSONObject queryFirstJson();

    @Nullable
    JSONArray queryAllJson();

    @Nullable
    String queryStringByKey(String key);

    int queryCount();

    Pair<JSONObject, JSONArray> queryTaskPair(int limit);

    boolean exists(String key);

    boolean hasKey(String key);

    void clearAll();

    int removeById(int id);
}
