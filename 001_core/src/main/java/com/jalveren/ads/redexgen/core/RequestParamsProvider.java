/*
 * Builds request params on demand: each call creates a fresh signal source for the context,
 * collects its signals and passes them into the ad request's params.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public final class RequestParamsProvider implements RequestParamsSource {

    public final AdRequest adRequest;

    public final AdContext context;

    public RequestParamsProvider(AdRequest adRequest, AdContext context) {
        this.adRequest = adRequest;
        this.context = context;
    }

    @Override
    public final Map<String, String> getRequestParams() {
       return this.adRequest.toParams(SignalManager.getInstance().createSignalSource(this.context, true).getSignals());
    }

}
