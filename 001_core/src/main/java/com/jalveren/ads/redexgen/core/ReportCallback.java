/*
 * Reports a categorized event with string extras; details, message, stack trace and exception name
 * are nullable.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

import javax.annotation.Nullable;

public interface ReportCallback {
    void reportEvent(final String category, final String type, final Map<String, String> extras, @Nullable final String details, @Nullable final String message, @Nullable final String stackTrace, @Nullable final String exceptionName);
}
