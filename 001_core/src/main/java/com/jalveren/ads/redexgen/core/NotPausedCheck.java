/*
 * Back-press handler that reports the press as handled only while the controller is not paused.
 */
package com.jalveren.ads.redexgen.core;

public final class NotPausedCheck implements BackPressListener {
    public final AdController session;

    public NotPausedCheck(AdController session) {
        this.session = session;
    }

    @Override // com.jalveren.ads.redexgen.core.BackPressListener
    public final boolean handleBackPress() {
        return !AdController.isPaused(this.session);
    }
}
