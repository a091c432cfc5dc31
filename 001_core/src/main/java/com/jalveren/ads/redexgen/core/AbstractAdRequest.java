/*
 * Base for ad requests that tell an optional callback when they start, run the subclass's
 * doRequest, and then report the outcome through the event logger and the callback.
 * dispatchRequest is the shared reporting path, and it always ends by notifying the session
 * tracker.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAdRequest extends BaseRequest {

    /**
     * Byte table read by decode. The static block fills it before any decode call can run.
     */
    public static byte[] stringData;
    public final AdCallback callback;
    public final boolean cacheable;

    static {
        initStringData();
    }

    public AbstractAdRequest(AdContext adContext, EventLogger eventLogger, String adId, @Nullable AdCallback adCallback, boolean cacheable) {
        super(adContext, eventLogger, adId);
        this.callback = adCallback;
        this.cacheable = cacheable;
    }

    /**
     * execute is final so that onRequestStart always fires before doRequest; a null callback skips
     * only that notification.
     */
    @Override
    public final void execute() {
        if (this.callback != null) {
            this.callback.onRequestStart(super.adId);
        }
        doRequest();
    }

    public abstract void doRequest();

    public final void dispatchRequest(Map<String, String> params, @Nullable RequestResult loadResult) {
        if (!TextUtils.isEmpty(super.adId)) {
            // Impression requests are logged as expanded; every other subclass is logged as
            // complete.
            if (this instanceof ImpressionRequest) {
                super.eventLogger.logExpand(super.adId, params);
            } else {
                super.eventLogger.logComplete(super.adId, params);
            }
            boolean success = RequestResult.isSuccess(loadResult);
            if (this.callback != null) {
                this.callback.onResult(loadResult);
                if (success) {
                    this.callback.onSuccess();
                }
            } else {
                // With no callback, a request entry is logged instead, holding -1 for two values
                // and the NONE result name under keys read from the byte table.
                Map<String, String> replay = new HashMap<>();
                String l = Long.toString(-1L);
                replay.put(decode(21, 10, 57), l);
                String l2 = Long.toString(-1L);
                replay.put(decode(0, 9, 1), l2);
                String name = RequestResult.NONE.name();
                replay.put(decode(31, 7, 101), name);
                super.eventLogger.logRequest(super.adId, replay);
            }
        }
        // This runs even when adId is empty, so the tracker is notified on every dispatch.
        AdSessionTracker.track(super.adContext, decode(9, 12, 112));
    }

    /**
     * Copies length bytes starting at offset and subtracts key plus 103 from each, wrapping to a
     * byte; e.g. a stored 120 with key 1 gives 16. The slice at offset 31 with length 7 ends
     * exactly at the table's 38 bytes.
     */
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringData, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 103);
        }
        return new String(bytes);
    }

    public static void initStringData() {
        stringData = new byte[38];
    }
}
