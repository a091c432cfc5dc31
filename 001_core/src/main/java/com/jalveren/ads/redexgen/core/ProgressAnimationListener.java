/*
 * Countdown listener that turns the seconds left into toolbar progress and, on finish, marks the
 * ad view's time state as complete and applies its close button style.
 */
package com.jalveren.ads.redexgen.core;

public final class ProgressAnimationListener implements CountdownListener {
    public final int totalSteps;
    public final AdViewBase adView;

    public ProgressAnimationListener(final AdViewBase adView, final int totalSteps) {
        this.adView = adView;
        this.totalSteps = totalSteps;
    }

    @Override
    public final void onTick(final float secondsLeft) {
        // Float division: with totalSteps 5 and secondsLeft 2, progress is 100 × (1 − 0.4) = 60.
        this.adView.toolbar.setProgress(100.0f * (1.0f - secondsLeft / this.totalSteps));
    }

    @Override
    public final void onFinished() {
        // Cleared before the refresh, so updateTimeViewState picks showCompleteState.
        AdViewBase.updateTimeViewIncomplete(this.adView, false);
        this.adView.updateTimeViewState();
        this.adView.toolbar.setToolbarActionMode(this.adView.getCloseButtonStyle());
    }
}
