package com.jalveren.ads.redexgen.core;

import java.util.Map;

public final class ExtrasProvider implements ParamsProvider2 {
    public final AdSdkContext context;

    public ExtrasProvider(AdSdkContext context) {
        this.context = context;
    }

    @Override
    public final Map<String, String> getParams() {
        return SignalManager.getInstance().getSignals(this.context);
    }

    @Override
    public final boolean isEnabled() {
        return SystemOverrides.isEnabled();
    }
}
