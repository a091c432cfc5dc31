/*
 * Checked exception that carries ad error details alongside its message: a status code (-1 when
 * unset), an error code (0 by default), an optional JSON payload, a retry flag that starts true
 * and a flagged marker that starts false. Each constructor sets the same defaults. Callers then
 * adjust them through the setters, as EventJsonBuilder does when it sets error code 1 and attaches
 * a payload.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import org.json.JSONObject;

public final class AdException extends Exception {
    public int errorCode;
    public boolean flagged;
    /**
     * Stays null unless setPayload is called.
     */
    @Nullable
    public JSONObject payload;
    public boolean retryable;
    public int statusCode;

    public AdException(String message) {
        super(message);
        this.statusCode = -1;
        this.errorCode = 0;
        this.retryable = true;
    }

    /**
     * Joins message and parameter with a newline, so "timeout" and "url" give getMessage() the
     * value "timeout\nurl".
     */
    public AdException(String message, String parameter) {
        super(message + "\n" + parameter);
        this.statusCode = -1;
        this.errorCode = 0;
        this.retryable = true;
    }

    /**
     * As with Throwable(Throwable), the message becomes cause.toString(), or null when the cause
     * is null.
     */
    public AdException(Throwable cause) {
        super(cause);
        this.statusCode = -1;
        this.errorCode = 0;
        this.retryable = true;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    @Nullable
    public final JSONObject getPayload() {
        return this.payload;
    }

    public final void setErrorCode(int value) {
        this.errorCode = value;
    }

    public final void setStatusCode(int value) {
        this.statusCode = value;
    }

    public final void setPayload(@Nullable JSONObject jsonObject) {
        this.payload = jsonObject;
    }

    public final boolean isRetryable() {
        return this.retryable;
    }

    public final void setRetryable(boolean value) {
        this.retryable = value;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final void setFlagged(boolean value) {
        this.flagged = value;
    }
}
