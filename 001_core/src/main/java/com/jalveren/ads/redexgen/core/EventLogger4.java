/*
 * Turns ad lifecycle callbacks into tracking requests and saves them through a store for delivery.
 * Each log method fills an EventBuilder with the key, the session's amount and name, optional
 * data, a Callback side and an AdPlatform type, and some also set an enabled flag from
 * TrackingUtils.matchesTrigger. dispatch drops requests that lack a tracking id. The constructor
 * picks the store by the preload setting and wraps its batch in a sender that ResponseHandler
 * starts or stops after each save. getInstance keeps a single logger per process.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.jalveren.ads.internal.dynamicloading.DynamicLoaderFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class EventLogger4 implements EventLogger {
    @SuppressLint({"StaticFieldLeak"})
    @Nullable
    public static EventLogger instance;
    /**
     * Read by decodeString; init allocates it with 36 bytes before TAG is computed.
     */
    public static byte[] encodedStrings;
    public static final String TAG;
    /**
     * Becomes true only after the dynamic loader has been notified, so later calls to initOnce
     * return early.
     */
    public static volatile boolean initialized;
    public final AdContext context;
    /**
     * Holds either the event store or the download database, chosen in the constructor; every
     * request that passes dispatch is saved through it.
     */
    public final EventStore transport;
    /**
     * Started or stopped by ResponseHandler after each saved request, which reaches it through
     * getSender.
     */
    public final LifecycleListener sender;

    static {
        init();
        TAG = EventLogger4.class.getSimpleName();
        initialized = false;
    }

    public EventLogger4(AdContext adContext) {
        this.context = adContext;
        EventStore transport;
        EventBatch batch;
        // With preload enabled, events go to an event store and a renderer batch built on top of
        // it. Otherwise a single download database serves both as the transport and as the source
        // of the loader batch.
        if (AdConfig.isPreloadEnabled(adContext)) {
            transport = EventStoreFactory.createStore(adContext);
            batch = AdFactory.createRenderer(adContext, transport);
        } else {
            DownloadDatabase database = EventStoreFactory.createDatabase(adContext);
            batch = AdFactory.createLoader(adContext, database);
            transport = database;
        }
        this.transport = transport;
        this.sender = new EventBatchSender(adContext, batch);
        // Background initialisation is only posted to the shared executor, so it may still be
        // pending when the constructor returns.
        AdExecutors.executor.execute(new InitRunnable(this));
        // Runs after all fields are assigned; every new logger calls it, but only the first
        // successful call in the process reaches the dynamic loader.
        initOnce(adContext);
    }

    /**
     * Static accessor that ResponseHandler uses to reach the sender of the logger that saved its
     * request.
     */
    public static LifecycleListener getSender(EventLogger4 eventLogger4) {
        return eventLogger4.sender;
    }

    /**
     * Builds the logger from the first caller's context; later callers get the same object, and
     * any context they pass is ignored.
     */
    public static synchronized EventLogger getInstance(AdContext adContext) {
        EventLogger eventLogger;
        synchronized (EventLogger4.class) {
            if (instance == null) {
                instance = new EventLogger4(adContext);
            }
            eventLogger = instance;
        }
        return eventLogger;
    }

    /**
     * If onAdEventManagerCreated throws, the flag stays false, so the next constructed logger
     * retries the notification.
     */
    public static synchronized void initOnce(AdContext adContext) {
        synchronized (EventLogger4.class) {
            if (initialized) {
                return;
            }
            DynamicLoaderFactory.makeLoader(adContext).getInitApi().onAdEventManagerCreated(adContext);
            initialized = true;
        }
    }

    /**
     * A request without a tracking id is logged as an error naming its category and is never
     * saved. Otherwise it is saved with a ResponseHandler bound to this logger and the request.
     */
    private void dispatch(TrackingRequest trackingRequest) {
        if (!trackingRequest.hasTrackingId()) {
            Log.e(TAG, decodeString(7, 29, 0) + trackingRequest.getCategory() + decodeString(0, 7, 27));
            return;
        }
        this.transport.saveTask(trackingRequest, new ResponseHandler(this, trackingRequest));
    }

    // Decodes a slice of the obfuscated string table.
    public static String decodeString(int offset, int length, int key) {
        // Takes length bytes from offset, zero-padded past the end of the table, and maps each
        // byte by subtracting key and then 93, wrapping within a byte.
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) ((copyOfRange[i] - key) - 93);
        }
        return new String(copyOfRange);
    }

    public static void init() {
        encodedStrings = new byte[36];
    }

    /**
     * Unlike most event types, a click is built even when the key is null or empty, and setEnabled
     * is never called for it.
     */
    @Override
    public final void logClick(String str, Map<String, String> map) {
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setKey(str);
        eventBuilder.setAmount(this.context.getSession().getAmount());
        eventBuilder.setName(this.context.getSession().getName());
        eventBuilder.setData(map);
        eventBuilder.setHandler(Callback.CLIENT);
        eventBuilder.setListener(AdPlatform.CLICK);
        dispatch(eventBuilder.build(this.context));
    }

    @Override
    public final void logClose(String str) {
        // Close bypasses the builder and dispatch: the string goes to a UrlFetchTask on this
        // context instead of the transport.
        new UrlFetchTask(this.context).execute(str);
    }

    @Override
    public final void logCollapse(String str, Map<String, String> map) {
        // Null or empty keys are ignored. The enabled flag takes matchesTrigger's result for this
        // key and the COLLAPSE event.
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.CLIENT);
            eventBuilder.setListener(AdPlatform.COLLAPSE);
            eventBuilder.setEnabled(TrackingUtils.matchesTrigger(str, PlayerEvent.COLLAPSE));
            dispatch(eventBuilder.build(this.context));
        }
    }

    @Override
    public final void logComplete(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            // Completion, expand, pause, play, request and response events are marked SERVER; the
            // fixed-type events not in that list use CLIENT.
            eventBuilder.setHandler(Callback.SERVER);
            eventBuilder.setListener(AdPlatform.COMPLETE);
            eventBuilder.setEnabled(TrackingUtils.matchesTrigger(str, PlayerEvent.COMPLETE));
            dispatch(eventBuilder.build(this.context));
        }
    }

    @Override
    public final void logDismiss(String str) {
        // Dismiss is the only guarded event type that sends no data map.
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setHandler(Callback.CLIENT);
            eventBuilder.setListener(AdPlatform.DISMISS);
            eventBuilder.setEnabled(TrackingUtils.matchesTrigger(str, PlayerEvent.DISMISS));
            dispatch(eventBuilder.build(this.context));
        }
    }

    @Override
    public final void logEngage(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.CLIENT);
            eventBuilder.setListener(AdPlatform.ENGAGE);
            eventBuilder.setEnabled(TrackingUtils.matchesTrigger(str, PlayerEvent.ENGAGE));
            dispatch(eventBuilder.build(this.context));
        }
    }

    /**
     * Also reached from logAdLoadError, with the session tag as its key.
     */
    @Override
    public final void logError(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.CLIENT);
            eventBuilder.setListener(AdPlatform.ERROR);
            eventBuilder.setEnabled(TrackingUtils.matchesTrigger(str, PlayerEvent.ERROR));
            dispatch(eventBuilder.build(this.context));
        }
    }

    @Override
    public final void logExpand(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.SERVER);
            eventBuilder.setListener(AdPlatform.EXPAND);
            eventBuilder.setEnabled(TrackingUtils.matchesTrigger(str, PlayerEvent.EXPAND));
            dispatch(eventBuilder.build(this.context));
        }
    }

    /**
     * Like click, an impression has no empty-key guard and no trigger check.
     */
    @Override
    public final void logImpression(String str, Map<String, String> map) {
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setKey(str);
        eventBuilder.setAmount(this.context.getSession().getAmount());
        eventBuilder.setName(this.context.getSession().getName());
        eventBuilder.setData(map);
        eventBuilder.setHandler(Callback.CLIENT);
        eventBuilder.setListener(AdPlatform.IMPRESSION);
        dispatch(eventBuilder.build(this.context));
    }

    @Override
    public final void logLoad(String str, Map<String, String> map) {
        // Load, mute, pause, replay, response and viewable events never call setEnabled, so the
        // builder keeps whatever enabled value it starts with.
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.CLIENT);
            eventBuilder.setListener(AdPlatform.LOAD);
            dispatch(eventBuilder.build(this.context));
        }
    }

    @Override
    public final void logMute(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.CLIENT);
            eventBuilder.setListener(AdPlatform.MUTE);
            dispatch(eventBuilder.build(this.context));
        }
    }

    @Override
    public final void logPause(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.SERVER);
            eventBuilder.setListener(AdPlatform.PAUSE);
            dispatch(eventBuilder.build(this.context));
        }
    }

    @Override
    public final void logPlay(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.SERVER);
            eventBuilder.setListener(AdPlatform.PLAY);
            // Play is the only SERVER event type that also sets the enabled flag from a trigger
            // match.
            eventBuilder.setEnabled(TrackingUtils.matchesTrigger(str, PlayerEvent.PLAY));
            dispatch(eventBuilder.build(this.context));
        }
    }

    @Override
    public final void logReplay(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.CLIENT);
            eventBuilder.setListener(AdPlatform.REPLAY);
            dispatch(eventBuilder.build(this.context));
        }
    }

    @Override
    public final void logRequest(String str, Map<String, String> map) {
        // Request events are built even for an empty key; the tracking-id check in dispatch is the
        // only filter.
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setKey(str);
        eventBuilder.setAmount(this.context.getSession().getAmount());
        eventBuilder.setName(this.context.getSession().getName());
        eventBuilder.setData(map);
        eventBuilder.setHandler(Callback.SERVER);
        eventBuilder.setListener(AdPlatform.REQUEST);
        dispatch(eventBuilder.build(this.context));
    }

    @Override
    public final void logResponse(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.SERVER);
            eventBuilder.setListener(AdPlatform.RESPONSE);
            dispatch(eventBuilder.build(this.context));
        }
    }

    @Override
    public final void logSkip(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.CLIENT);
            eventBuilder.setListener(AdPlatform.SKIP);
            eventBuilder.setEnabled(TrackingUtils.matchesTrigger(str, PlayerEvent.SKIP));
            dispatch(eventBuilder.build(this.context));
        }
    }

    @Override
    public final void logTyped(String str, Map<String, String> map, String eventType, Callback callback) {
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setKey(str);
        eventBuilder.setAmount(this.context.getSession().getAmount());
        eventBuilder.setName(this.context.getSession().getName());
        eventBuilder.setData(map);
        eventBuilder.setHandler(callback);
        eventBuilder.setListener(AdPlatform.fromName(eventType));
        dispatch(eventBuilder.build(this.context));
    }

    @Override
    public final void logView(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.CLIENT);
            eventBuilder.setListener(AdPlatform.VIEW);
            eventBuilder.setEnabled(TrackingUtils.matchesTrigger(str, PlayerEvent.VIEW));
            dispatch(eventBuilder.build(this.context));
        }
    }

    // An ad load that failed: an error event of the session, with the time the load took and the error.
    @Override
    public final void logAdLoadError(long elapsedMillis, int errorCode, String message, boolean publicError) {
        Map<String, String> params = new HashMap<>();
        params.put("elapsed_ms", String.valueOf(elapsedMillis));
        params.put("error_code", String.valueOf(errorCode));
        // String.valueOf turns a null message into the text "null" instead of throwing.
        params.put("error_message", String.valueOf(message));
        params.put("public_error", String.valueOf(publicError));
        // Because this goes through logError, an empty or null session tag drops the event without
        // any log.
        logError(this.context.getSessionTag(), params);
    }

    @Override
    public final void logViewable(String str, Map<String, String> map) {
        if (!TextUtils.isEmpty(str)) {
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setKey(str);
            eventBuilder.setAmount(this.context.getSession().getAmount());
            eventBuilder.setName(this.context.getSession().getName());
            eventBuilder.setData(map);
            eventBuilder.setHandler(Callback.CLIENT);
            eventBuilder.setListener(AdPlatform.VIEWABLE);
            dispatch(eventBuilder.build(this.context));
        }
    }
}
