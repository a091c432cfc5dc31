/*
 * Provides request params: the extra params come from SignalManager's cached signals and may be
 * null, and the base params are the default request params for the given context.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Map;

public final class MapProvider implements ParamsSource {
    @Override
    @Nullable
    public final Map<String, String> getExtraParams() {
        return SignalManager.getCachedSignals();
    }

    @Override
    public final Map<String, String> buildParams(AdContext adContext) {
        return DefaultRequestParams.getDefaultParams(adContext);
    }
}
