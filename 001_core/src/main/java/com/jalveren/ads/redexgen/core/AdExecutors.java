/*
 * Holds the SDK's shared executors as static fields, made once when the class loads; only the
 * background pool can be resized later, through init. defaultExecutor is the same object as
 * executor, a cached pool.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// The SDK's thread pools.
public final class AdExecutors {
    /**
     * Starts with one core thread, and idle threads above the core time out after 30 seconds.
     * Because the queue is unbounded, the pool never grows past its core size.
     */
    public static final ThreadPoolExecutor backgroundExecutor =
            new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    public static final ExecutorService initExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    public static final Executor executor = Executors.newCachedThreadPool();
    public static final Executor defaultExecutor = executor;

    // Sizes the background pool by the SDK's settings.
    public static void init(Context context) {
        // A setting below one still gives one thread.
        int threads = Math.max(1, AdConfig.getThreadCount(context));
        // The maximum is raised first so that it is never below the core while the core changes.
        // Growing from 1 to 4 sets max 4, then core 4. Shrinking from 4 to 2 keeps max 4, sets
        // core 2, then max 2.
        backgroundExecutor.setMaximumPoolSize(Math.max(threads, backgroundExecutor.getCorePoolSize()));
        backgroundExecutor.setCorePoolSize(threads);
        backgroundExecutor.setMaximumPoolSize(threads);
    }
}
