package com.jalveren.ads.redexgen.core;

public final class ActionModeChecker implements BackPressListener {
    public final FullscreenAdView host;

    public ActionModeChecker(FullscreenAdView host) {
        this.host = host;
    }

    @Override
    public final boolean handleBackPress() {
        boolean flag2;
        boolean flag = FullscreenAdView.isDismissed((FullscreenAdView) this.host).get();

        if ((!flag) || (this.host.canDismiss())) {
            flag2 = true;
        } else {
            flag2 = false;
        }

        return flag2;
    }
}
