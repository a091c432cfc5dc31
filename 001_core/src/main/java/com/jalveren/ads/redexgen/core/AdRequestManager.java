/*
 * Keeps the state of one load for its loader: the request, the start time, and a loading flag that
 * loadAd sets and that is cleared only when a slot or an error is delivered. The network post runs
 * on the background executor. handleResponse and postError post their results to the main-looper
 * handler, so the loader is always told on the main thread. The static accessors let the callback
 * and the delivery tasks read this state.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.jalveren.ads.internal.protocol.AdErrorType;

import org.json.JSONException;

// The request manager of an AdLoader: posts its AdRequest to the ad server off the main thread, reads
// the answer (AdLoadCallback, AdResponseParser) and hands the slot or the error back to the loader on
// the main thread (AdDeliveryTask -> PlacementCheckTask, AdErrorDeliveryTask -> AdErrorReportTask).
public final class AdRequestManager {
    public final AdContext adContext;
    public final AdLoader loader;
    public final AdResponseParser responseParser = new AdResponseParser();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced by each loadAd call; the parser reads its ad id.
     */
    @Nullable
    public AdRequest requestInfo;
    public boolean loading;
    public long startTime;

    public AdRequestManager(AdContext adContext, AdLoader loader) {
        this.adContext = adContext;
        this.loader = loader;
    }

    public final void loadAd(AdRequest request) {
        this.requestInfo = request;
        this.loading = true;
        // handleResponse logs load errors with the time elapsed since this moment.
        this.startTime = Clock.currentTimeMillis();
        AdLoadCallback callback = new AdLoadCallback(this, this.startTime);
        // The client and url are made on the calling thread; only the post and the building of its
        // params run in the background.
        AdHttpClient client = HttpClientFactory.create(this.adContext);
        String url = EndpointProvider.getAdRequestUrl(this.adContext);
        AdExecutors.backgroundExecutor.execute(() -> {
            AdHttpResponse response = client.post(url, new RequestParamsProvider(request, this.adContext).getRequestParams());
            // Only status 200 counts as an answer. A null response or any other code, such as 204
            // or 500, goes to onError wrapped in a NetworkException.
            if (response != null && response.getResponseCode() == 200) {
                callback.onResponse(response);
            } else {
                callback.onError(new NetworkException(response));
            }
        });
    }

    public static boolean getLoadState(AdRequestManager owner) {
        return owner.loading;
    }

    public static AdContext getAdContext(AdRequestManager owner) {
        return owner.adContext;
    }

    public static long getStartTime(AdRequestManager owner) {
        return owner.startTime;
    }

    public static AdResponseParser getResponseParser(AdRequestManager owner) {
        return owner.responseParser;
    }

    @Nullable
    public static AdRequest getRequestInfo(AdRequestManager owner) {
        return owner.requestInfo;
    }

    // Reads a successful answer: the server's own error goes to the loader as an error, a slot as the response.
    public static void handleResponse(AdRequestManager owner, String body, long time) {
        AdErrorType errorType;
        String message;
        try {
            AdResult result = owner.responseParser.parse(owner.adContext, body, time, owner.requestInfo);
            // Any result other than a server error is taken as an EmptyAdResponse, which holds no
            // slot when the answer had no placement.
            if (result.getType() != ResponseType.SERVER_ERROR) {
                owner.handler.post(new AdDeliveryTask(owner, (EmptyAdResponse) result));
                return;
            }
            ServerErrorResponse serverError = (ServerErrorResponse) result;
            // An unknown server code falls back to ERROR_MESSAGE. The server's message is used, or
            // the whole body when the server sent none.
            errorType = AdErrorType.adErrorTypeFromCode(serverError.getErrorCode(), AdErrorType.ERROR_MESSAGE);
            message = serverError.getErrorMessage() != null ? serverError.getErrorMessage() : body;
        } catch (JSONException e) {
            // A body that is not valid JSON, or an ad that lacks a required field, is reported as
            // ERROR_MESSAGE with the parser's message.
            errorType = AdErrorType.ERROR_MESSAGE;
            message = e.getMessage();
        }
        // Both error paths are logged with their elapsed time before the error is posted; slots
        // are not logged here.
        owner.adContext.getEventLogger().logAdLoadError(Clock.elapsedSince(owner.startTime), errorType.getErrorCode(), message, errorType.isPublicError());
        postError(owner, InternalAdError.create(errorType, message));
    }

    public static void postError(AdRequestManager owner, InternalAdError error) {
        owner.handler.post(new AdErrorDeliveryTask(owner, error));
    }

    public static void deliverResponse(AdRequestManager owner, EmptyAdResponse response) {
        // Cleared on the main thread just before the loader is told, so the flag stays true while
        // the result waits in the handler's queue.
        owner.loading = false;
        // Runs at once, because this is already inside a post to the main thread.
        new PlacementCheckTask(owner.loader, response).run();
    }

    public static void deliverError(AdRequestManager owner, InternalAdError error) {
        owner.loading = false;
        new AdErrorReportTask(owner.loader, error).run();
    }
}
