/*
 * Supplies report params from SignalManager's signals for the held context, and can serve as the
 * fallback params provider for ErrorReportTask.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public final class ExtrasProvider implements ReportParamsProvider {
    public final AdContext context;

    public ExtrasProvider(AdContext context) {
        this.context = context;
    }

    @Override
    public final Map<String, String> getParams() {
        return SignalManager.getInstance().getSignalsSafely(this.context);
    }

    /**
     * Defers entirely to the global SystemOverrides setting.
     */
    @Override
    public final boolean isEnabled() {
        return SystemOverrides.isEnabled();
    }
}
