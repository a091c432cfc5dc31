package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's debug log: messages go to logcat under its tag and to the session log, and the settings that older versions
 * kept in shared preferences are sent once to the ad service.
 */
public final class AdCacheManager {
    public static final String TAG = AdCacheManager.class.getSimpleName();
    @Nullable
    public static AdContext context;

    public static synchronized void init(AdContext adContext) {
        context = adContext;
        AdExecutors.ioExecutor.execute(new ProcessPrefsTask(adContext));
        AdExecutors.ioExecutor.execute(new PreferencesMigrator(adContext));
        AdExecutors.ioExecutor.submit(new PrefsInitTask(adContext, adContext.getSharedPreferences(SdkSettings.PREFS, 0), ParamsProvider.decodeString(0, 23, 124)));
    }

    public static String getTag() {
        return TAG;
    }

    // The message goes to logcat and to the SDK's session log (the context's EventSink).
    public static void log(AdContext context, String message) {
        Log.d(TAG, message);
        context.getEvents().logEvent(context, message);
    }

    public static void migrateSettings(AdContext adContext, AdHttpClient client, Map<String, ?> settings) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ?> entry : settings.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("settings", json.toString());
        AdHttpResponse response = client.post(UrlBuilder.build(adContext), params);
        HttpListener listener = new DebugLogListener();
        if (response != null) {
            listener.onResponse(response);
        } else {
            listener.onError(new NetworkException(null));
        }
    }
}
