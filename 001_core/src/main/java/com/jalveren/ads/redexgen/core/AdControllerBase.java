package com.jalveren.ads.redexgen.core;

// The base of the public ads' controllers: the SDK's context and the state of the ad, which the
// listener adapter of the controller's session keeps current.
public abstract class AdControllerBase implements AdInternalListener {
    public final AdContext context;
    public final AdState state;

    public AdControllerBase(AdContext context, AdState state) {
        this.context = context;
        this.state = state;
    }

    public abstract void release();

    @Override
    public void onStatusChanged(AdStatus status) {
        this.state.setState(status);
    }
}
