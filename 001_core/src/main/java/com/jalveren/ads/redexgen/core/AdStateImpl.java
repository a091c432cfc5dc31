/*
 * Keeps a controller's AdStatus in one field, starting at CREATED. isShowing and isDestroyed only
 * compare it with SHOWING and RELEASED; the stored config is not read here.
 */
package com.jalveren.ads.redexgen.core;

// The status of a rewarded video controller's ad; a released ad counts as destroyed.
public final class AdStateImpl implements AdState {
    public final RewardedVideoAdConfig adConfig;
    /**
     * setState does no transition check, so any status may follow any other.
     */
    public AdStatus status = AdStatus.CREATED;

    public AdStateImpl(RewardedVideoAdConfig adConfig) {
        this.adConfig = adConfig;
    }

    @Override
    public final AdStatus getState() {
        return this.status;
    }

    @Override
    public final void setState(AdStatus status) {
        this.status = status;
    }

    @Override
    public final boolean isShowing() {
        return this.status == AdStatus.SHOWING;
    }

    @Override
    public final boolean isDestroyed() {
        return this.status == AdStatus.RELEASED;
    }
}
