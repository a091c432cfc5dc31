/*
 * Implements the session player controls with every method doing nothing except getId, which
 * returns a random UUID fixed when the instance is created. Calls never reach a logger, release
 * and unregisterView free nothing, and no argument is inspected, so null values pass through
 * wherever the parameter types allow them.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.metadata.Metadata;

import android.support.annotation.Nullable;

import java.util.UUID;

public class NoOpEventListener implements SessionPlayerControls {

    /**
     * Generated once in the constructor, so each instance reports a distinct id that stays the
     * same for its lifetime.
     */
    public final UUID uuid;

    public NoOpEventListener() {
        uuid = UUID.randomUUID();
    }

    @Override
    public final void logBrowserClosed() {

    }

    @Override
    public final void logDebugModeEnabled() {

    }

    @Override
    public final void logRendererFailed(String reason) {

    }

    @Override
    public final void logRewardGranted() {

    }

    /**
     * Ticks are neither counted nor stored, so no countdown state builds up.
     */
    @Override
    public final void logCountdownTick(int secondsLeft) {

    }

    @Override
    public final void logCloseClicked() {

    }

    @Override
    public final void logBrowserOpened(String url) {

    }

    @Override
    public final void logServerCallbackResult(boolean success) {

    }

    @Override
    public final void logMediaResumed() {

    }

    @Override
    public final void logMediaLoaded() {

    }

    @Override
    public final void logMediaFailed(String reason) {

    }

    @Override
    public final void logWebViewError(String message) {

    }

    /**
     * The metadata is dropped without being read.
     */
    @Override
    public final void logMetadata(Metadata metadata) {

    }

    @Override
    public final void logUserInteraction(boolean userInitiated) {

    }

    @Override
    public final void logTouchUp() {

    }

    @Override
    public final void logActivityPaused() {

    }

    @Override
    public final void logOrientationChanged(int orientation) {

    }

    @Override
    public final void logLoadTime(long timeMs) {

    }

    @Override
    public final void logWarning(String message) {

    }

    @Override
    public final void logPlacementClosed(String placementId) {

    }

    @Override
    public final void logEndTime(long timeMs) {

    }

    @Override
    public final void logServerCallbackSent() {

    }

    @Override
    public final void logUrlOpened(String url) {

    }

    @Override
    public final void logCloseButtonShown() {

    }

    @Override
    public final void logAdRequested() {

    }

    @Override
    public final void logServerError(int code, String message) {

    }

    @Override
    public final void logPlacementClicked(String placementId) {

    }

    @Override
    public final void logStartTime(long timeMs) {

    }

    @Override
    public final void logVisibilityChanged(int visibility) {

    }

    @Override
    public final void logSdkInitialized() {

    }

    @Override
    public final void logDeeplinkOpened(String url) {

    }

    @Override
    public final void logStoreOpened() {

    }

    @Override
    public final void logSdkInitFailed() {

    }

    @Override
    public final void logMediaPaused() {

    }

    @Override
    public final void logViewDuration(long durationMs) {

    }

    @Override
    public final void logFullscreenExited() {

    }

    @Override
    public final void logActivityCreated() {

    }

    @Override
    public final void logFullscreenEntered() {

    }

    @Override
    public final void logActivityDestroyed() {

    }

    @Override
    public final void logScrolled() {

    }

    @Override
    public final void logViewAttached() {

    }

    @Override
    public final void logWebViewCrashed() {

    }

    @Override
    public final void logJavascriptReady() {

    }

    @Override
    public final void logPageFinished() {

    }

    @Override
    public final void logPlacementShown(String placementId) {

    }

    /**
     * A null message is accepted, as marked, but both arguments are ignored.
     */
    @Override
    public final void logError(int code, @Nullable String message) {

    }

    @Override
    public final void logMediaSkipped() {

    }

    @Override
    public final void logPlacementRequested(String placementId) {

    }

    @Override
    public final void logPlacementLoaded(String placementId) {

    }

    @Override
    public final void logDeeplinkFailed(int code) {

    }

    /**
     * The event data is neither read nor kept, so later changes to it have no effect here.
     */
    @Override
    public final void logEventData(EventData eventData) {

    }

    @Override
    public final void logCacheMiss() {

    }

    @Override
    public final void logViewDetached() {

    }

    @Override
    public final void logViewHidden() {

    }

    @Override
    public final void logAdLoaded() {

    }

    @Override
    public final void logAdShown() {

    }

    @Override
    public final void logAdFailed() {

    }

    @Override
    public final void logMediaMuted() {

    }

    @Override
    public final void logRedirect(String url) {

    }

    @Override
    public final void logAdClicked(boolean byUser) {

    }

    @Override
    public final void logAutoplay(boolean enabled) {

    }

    @Override
    public final void logTouchDown() {

    }

    /**
     * Timing, status code, message and cache flag are all ignored, so no request statistics
     * accumulate.
     */
    @Override
    public final void logResponseReceived(long timeMs, int code, String message, boolean cached) {

    }

    @Override
    public final void logInfo(String message) {

    }

    @Override
    public final void logRetry(int attempt) {

    }

    @Override
    public final void logEventDataUpdated(EventData eventData) {

    }

    @Override
    public final void logVolumeChanged(int volume) {

    }

    @Override
    public final void logNetworkState(boolean connected) {

    }

    @Override
    public final void logActivityResumed() {

    }

    @Override
    public final void logMediaStarted() {

    }

    @Override
    public final void logNetworkChanged() {

    }

    @Override
    public final void logLoadFailed(String message, int code) {

    }

    @Override
    public final void logTimeout() {

    }

    @Override
    public final void logBackPressed() {

    }

    @Override
    public final void logImpression() {

    }

    @Override
    public final void logRewardFailed() {

    }

    @Override
    public final void logRequestFinished(long timeMs, int code, String message) {

    }

    @Override
    public final void logMediaProgress(int position) {

    }

    @Override
    public final void logPlacementFailed(String placementId) {

    }

    @Override
    public final void logImpressionSkipped() {

    }

    @Override
    public final void logCacheResult(boolean hit) {

    }

    @Override
    public final void logMediaCompleted() {

    }

    @Override
    public final void logWebViewLoaded() {

    }

    @Override
    public final void logJavascriptFailed() {

    }

    /**
     * Load errors are swallowed and no error state is kept, so this listener cannot report a
     * failure later.
     */
    @Override
    public final void onLoadError() {

    }

    /**
     * Nothing is held, so calling release more than once, or before any other call, changes
     * nothing.
     */
    @Override
    public final void release() {

    }

    /**
     * No view is ever registered, so there is nothing to detach.
     */
    @Override
    public final void unregisterView() {

    }

    /**
     * Returns the UUID in its standard 36-character text form; repeated calls give the same
     * string.
     */
    @Override
    public final String getId() {
        return uuid.toString();
    }

}
