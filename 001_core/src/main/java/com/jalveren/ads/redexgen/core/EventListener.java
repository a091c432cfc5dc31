/*
 * Receives the SDK's ad, media, view and network events as method calls. An implementer must
 * supply logError, onLoadError and release. Every other method has an empty default body, so an
 * implementer overrides only the events it handles. getId is the one default that returns
 * something, and it returns null.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.metadata.Metadata;

public interface EventListener {
    /**
     * This method has no default, so every implementer writes it; its code comes before the
     * message, as in logServerError.
     */
    void logError(int code, String message);

    void onLoadError();

    /**
     * This method also has no default, like logError and onLoadError.
     */
    void release();

    /**
     * From here on every method defaults to an empty body, so an event that an implementer does
     * not override is dropped without notice.
     */
    default void logBrowserClosed() {
    }

    default void logDebugModeEnabled() {
    }

    default void logRendererFailed(String reason) {
    }

    default void logRewardGranted() {
    }

    default void logCountdownTick(int secondsLeft) {
    }

    default void logCloseClicked() {
    }

    default void logBrowserOpened(String url) {
    }

    default void logServerCallbackResult(boolean success) {
    }

    default void logMediaResumed() {
    }

    default void logMediaLoaded() {
    }

    default void logMediaFailed(String reason) {
    }

    default void logWebViewError(String message) {
    }

    /**
     * Takes the player library's Metadata type; this is the only parameter here whose type comes
     * from outside this package.
     */
    default void logMetadata(Metadata metadata) {
    }

    default void logUserInteraction(boolean userInitiated) {
    }

    default void logTouchUp() {
    }

    default void logActivityPaused() {
    }

    default void logOrientationChanged(int orientation) {
    }

    default void logLoadTime(long timeMs) {
    }

    default void logWarning(String message) {
    }

    default void logPlacementClosed(String placementId) {
    }

    default void logEndTime(long timeMs) {
    }

    default void logServerCallbackSent() {
    }

    default void logUrlOpened(String url) {
    }

    default void logCloseButtonShown() {
    }

    default void logAdRequested() {
    }

    default void logServerError(int code, String message) {
    }

    default void logPlacementClicked(String placementId) {
    }

    default void logStartTime(long timeMs) {
    }

    default void logVisibilityChanged(int visibility) {
    }

    default void logSdkInitialized() {
    }

    default void logDeeplinkOpened(String url) {
    }

    default void logStoreOpened() {
    }

    default void logSdkInitFailed() {
    }

    default void logMediaPaused() {
    }

    default void logViewDuration(long durationMs) {
    }

    default void logFullscreenExited() {
    }

    default void logActivityCreated() {
    }

    default void logFullscreenEntered() {
    }

    default void logActivityDestroyed() {
    }

    default void logScrolled() {
    }

    default void logViewAttached() {
    }

    default void logWebViewCrashed() {
    }

    default void logJavascriptReady() {
    }

    default void logPageFinished() {
    }

    default void logPlacementShown(String placementId) {
    }

    default void logMediaSkipped() {
    }

    default void logPlacementRequested(String placementId) {
    }

    default void logPlacementLoaded(String placementId) {
    }

    default void logDeeplinkFailed(int code) {
    }

    /**
     * Takes the same EventData as logEventDataUpdated, but the two default separately, so
     * overriding one does not cover the other.
     */
    default void logEventData(EventData eventData) {
    }

    default void logCacheMiss() {
    }

    default void logViewDetached() {
    }

    default void logViewHidden() {
    }

    default void logAdLoaded() {
    }

    default void logAdShown() {
    }

    default void logAdFailed() {
    }

    default void logMediaMuted() {
    }

    default void logRedirect(String url) {
    }

    default void logAdClicked(boolean byUser) {
    }

    default void logAutoplay(boolean enabled) {
    }

    default void logTouchDown() {
    }

    /**
     * The four values come in this order: time, code, message, cached flag; logRequestFinished
     * takes the first three in the same order, without the flag.
     */
    default void logResponseReceived(long timeMs, int code, String message, boolean cached) {
    }

    default void logInfo(String message) {
    }

    default void logRetry(int attempt) {
    }

    default void logEventDataUpdated(EventData eventData) {
    }

    default void logVolumeChanged(int volume) {
    }

    default void logNetworkState(boolean connected) {
    }

    default void logActivityResumed() {
    }

    default void logMediaStarted() {
    }

    default void logNetworkChanged() {
    }

    /**
     * The message comes first and the code second, the reverse of logError and logServerError, so
     * callers must pass them in this order.
     */
    default void logLoadFailed(String message, int code) {
    }

    default void logTimeout() {
    }

    default void logBackPressed() {
    }

    default void logImpression() {
    }

    default void logRewardFailed() {
    }

    default void logRequestFinished(long timeMs, int code, String message) {
    }

    default void logMediaProgress(int position) {
    }

    default void logPlacementFailed(String placementId) {
    }

    default void logImpressionSkipped() {
    }

    default void logCacheResult(boolean hit) {
    }

    default void logMediaCompleted() {
    }

    default void logWebViewLoaded() {
    }

    default void logJavascriptFailed() {
    }

    default void unregisterView() {
    }

    /**
     * Defaults to null, so code that reads an id from a listener which does not override this
     * method must handle null.
     */
    default String getId() {
        return null;
    }
}
