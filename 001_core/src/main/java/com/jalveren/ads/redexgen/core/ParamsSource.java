/*
 * Supplies request parameters: a map built from an AdContext, plus optional extras that may be
 * null.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Map;

public interface ParamsSource {
    Map<String, String> buildParams(AdContext adContext);

    @Nullable
    Map<String, String> getExtraParams();
}
