package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the images, videos and other files of an ad and caches them all on a background
 * thread. The listener hears, on the main thread, onLoadSuccess when every required file is cached,
 * and onLoadComplete when one of them fails; optional files are fetched too, but their failures are
 * not counted.
 */
public final class AdCacheRequest {
    public static final String TAG = AdCacheRequest.class.getSimpleName();
    public final AdContext context;
    public final List<String> required = new ArrayList<String>();
    public final List<String> optional = new ArrayList<String>();

    // The ad's tracker, told of an ERROR when a required file fails (PlayableAdLoader sets it).
    public EventTracker eventTracker;

    public final void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    public AdCacheRequest(AdContext context) {
        this.context = context;
    }

    public final void addImage(AdRequestInfo request) {
        this.required.add(request.url);
    }

    public final void addOptionalImage(AdRequestInfo request) {
        this.optional.add(request.url);
    }

    public final void addVideo(CacheEntryRequest request) {
        this.required.add(request.url);
    }

    public final void addOptionalVideo(CacheEntryRequest request) {
        this.optional.add(request.url);
    }

    public final void addAsset(CacheEntryRequest request) {
        this.required.add(request.url);
    }

    public final void addOptionalAsset(CacheEntryRequest request) {
        this.optional.add(request.url);
    }

    public final void start(final NativeAdsLoadListener listener, final CacheListener cacheListener) {
        final List<String> requiredUrls = new ArrayList<String>(this.required);
        final List<String> optionalUrls = new ArrayList<String>(this.optional);
        AdExecutors.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchAll(requiredUrls, optionalUrls, listener, cacheListener);
            }
        });
    }

    private void fetchAll(List<String> requiredUrls, List<String> optionalUrls, NativeAdsLoadListener listener, CacheListener cacheListener) {
        long start = System.currentTimeMillis();
        boolean failed = false;
        for (String url : requiredUrls) {
            failed |= !fetch(url);
        }
        for (String url : optionalUrls) {
            fetch(url);
        }
        AnalyticsLogger.logEvent(this.context, cacheListener, failed ? AnalyticsLogger.failureCode : AnalyticsLogger.successCode, TAG, start);
        if (failed && this.eventTracker != null) {
            this.eventTracker.track(PlayerEvent.ERROR, null);
        }
        final boolean result = !failed;
        // The listener hears the result on the main thread, where the hosts' listeners are called.
        UiThreadPoster.handler.post(new Runnable() {
            @Override
            public void run() {
                if (result) {
                    listener.onLoadSuccess();
                } else {
                    listener.onLoadComplete();
                }
            }
        });
    }

    private boolean fetch(String url) {
        try {
            AdCacheLoader.getInstance().fetch(url);
            return true;
        } catch (Exception e) {
            this.context.getErrorReporter().logWarning(TAG, ErrorCodes.FILE_IO_FAILURE, new AdException(e));
            return false;
        }
    }
}
