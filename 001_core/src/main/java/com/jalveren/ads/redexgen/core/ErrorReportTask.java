/*
 * Builds and sends one error report for a named event. It skips events that AdInitDispatcher says
 * are already handled, writes a log line, builds a description from the exception, and collects a
 * string map of parameters from one of several sources. It then adds the event name, the code, an
 * optional JSON payload, and possibly a user id and a session tag, before passing everything to
 * the current EventSender. All failures inside run are sent to AdInitDispatcher.reportError
 * instead of propagating.
 */
package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ErrorReportTask extends AdTask {
    public final AdContext callback;
    public final String eventName;
    public final int errorCode;
    public final AdException throwable;
    public final ReportParamsProvider listener;

    public ErrorReportTask(AdContext context,
                           String eventName,
                           int errorCode,
                           AdException exception,
                           ReportParamsProvider provider)
    {
        this.callback = context;
        this.eventName = eventName;
        this.errorCode = errorCode;
        this.throwable = exception;
        this.listener = provider;
    }

    @Override
    public final void run() {
        try {
            // Stops early when the event is already handled, so no log line and no report are
            // produced.
            if (AdInitDispatcher.wasHandled(this.callback, this.eventName, this.errorCode, this.throwable))
                return;
            AdCacheManager.log(this.callback, AdPlatform.ERROR.toString() + decodeString(154, 1, 71) + this.eventName);

            Throwable cause = this.throwable.getCause();
            String desc;
            // A wrapped cause is described in preference to the wrapper. Without a cause, the full
            // exception is described only in debug mode; otherwise a fixed prefix is joined with
            // the message, and a null message becomes the text "null" through string
            // concatenation.
            if (cause != null) {
                desc = DeviceInfo.describeError(this.callback, cause);
            } else if (AdConfig.isDebugMode(this.callback)) {
                desc = DeviceInfo.describeError(this.callback, this.throwable);
            } else {
                desc = decodeString(62, 0, 4) + this.throwable.getMessage();
            }

            Map<String, String> params;
            // Picks the params source in this order: static environment data when tracking is
            // enabled, then the provider, then an empty map with an extra error report in strict
            // mode, then static environment data again.
            if (AdConfig.isTrackingEnabled(this.callback)) {
                params = this.callback.getEnvironment().getStaticData();
            } else if (this.listener != null) {
                params = this.listener.getParams();
            } else if (AdInitDispatcher.strictMode) {
                AdInitDispatcher.reportError(new RuntimeException(decodeString(0, 57, 76), this.throwable));
                params = new HashMap();
            } else {
                params = this.callback.getEnvironment().getStaticData();
            }

            // The map from the chosen source is changed in place, so it must be mutable. If put
            // throws, the outer catch reports that failure and the event is not sent.
            params.put(decodeString(90, 7, 52), this.eventName);
            params.put(decodeString(142, 12, 85), String.valueOf(this.errorCode));

            JSONObject payload = this.throwable.getPayload();
            if (payload != null) {
                params.put(decodeString(62, 15, 109), payload.toString());
            }

            // Only two specific event names get the user id attached, and only when it is not
            // null.
            if (decodeString(57, 5, 67).equals(this.eventName) ||
                    decodeString(127, 15, 21).equals(this.eventName)) {
                String userId = this.callback.getEnvironment().getUserId();
                if (userId != null) {
                    params.put(decodeString(97, 20, 63), userId);
                }
            }

            String sessionTag = this.callback.getSessionTag();
            // The tag is added only when it is present and non-empty.
            if (sessionTag != null && !TextUtils.isEmpty(sessionTag)) {
                params.put(decodeString(117, 10, 5), sessionTag);
            }
            // The sender is read from a shared reference at send time. When that reference holds
            // nothing, a RuntimeException is reported and the report is dropped.
            EventSender sender = (EventSender) AdInitDispatcher.getSenderRef().get();
            if (sender != null) {
                sender.send(desc, params, this.callback);
            } else {
                AdInitDispatcher.reportError(new RuntimeException(decodeString(77, 13, 46)));
            }
        } catch (Throwable reporterError) {
            AdInitDispatcher.reportError(reporterError);
        }
    }

    /**
     * Copies the slice [index, index + len) of encodedBytes and subtracts keyByte + 89 from each
     * byte, with the result wrapping within a byte; for example, 100 with key 5 becomes 6. The
     * largest slice used here is 154 + 1 = 155, which is exactly the buffer length.
     */
    public static String decodeString(int index, int len, int keyByte) {
        byte[] sub = Arrays.copyOfRange(encodedBytes, index, index + len);
        for (int i = 0; i < sub.length; i++) sub[i] = (byte) (sub[i] - keyByte - 89);
        return new String(sub);
    }

    public static byte[] encodedBytes;

    static {
        initBuffer();
    }

    /**
     * Runs from the static initializer, so the buffer exists before any decodeString call.
     */
    public static void initBuffer() {

        encodedBytes = new byte[155];
    }
}
