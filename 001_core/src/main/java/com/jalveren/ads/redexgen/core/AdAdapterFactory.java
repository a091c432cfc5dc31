/*
 * Builds ad adapters: each createAdapter call returns a new PrefetchController made from the given
 * params and context.
 */
package com.jalveren.ads.redexgen.core;

public final class AdAdapterFactory extends AdAdapterFactoryBase {
    @Override
    public final AdAdapter createAdapter(AdAdapterParams adParams, AdContext context) {
        return new PrefetchController(adParams, context);
    }
}
