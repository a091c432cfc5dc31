package com.jalveren.ads.redexgen.core;

public final class NotPausedCheck implements BackPressListener {
    public final AdSession session;

    public NotPausedCheck(AdSession autoplayHandlerController) {
        this.session = autoplayHandlerController;
    }

    @Override // com.jalveren.ads.redexgen.core.BackPressListener
    public final boolean handleBackPress() {
        return !AdSession.isPaused(this.session);
    }
}
