package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;

import java.lang.ref.WeakReference;

// When an ad's view counts as viewable: enough of it shows, for long enough. Started on a view, it checks the
// view every interval and tells its listener when the view becomes viewable and when it stops being so.
public final class ViewabilityChecker {
    public int minVisiblePercent;
    public int minViewableMillis;
    @Nullable
    public final View view;
    public final boolean repeat;
    @Nullable
    public final WeakReference<PlaybackTask> listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Posted again and again, the check holds its checker weakly: the handler's queue keeps no dropped checker.
    public final Runnable check = new WeakRefTask<ViewabilityChecker>(this) {
        @Override
        public void run() {
            if (get() != null) {
                get().check();
            }
        }
    };
    public long initialCheckDelay;
    public long checkInterval;
    public boolean checking;
    public boolean viewable;

    public ViewabilityChecker() {
        this(null, 0, false, null, null);
    }

    public ViewabilityChecker(@Nullable View view, int minVisiblePercent, boolean repeat, @Nullable WeakReference<PlaybackTask> listener, @Nullable AdContext context) {
        this.view = view;
        this.minVisiblePercent = minVisiblePercent;
        this.repeat = repeat;
        this.listener = listener;
    }

    public final boolean isViewable(View view) {
        int visiblePercent = ViewUtils.getVisiblePercent(view);
        return visiblePercent > 0 && visiblePercent >= this.minVisiblePercent;
    }

    // Since when the view has been viewable, checked at now: since as the last check kept it, now when it has just
    // become viewable, 0 while it isn't.
    public final long viewableSince(View view, long since, long now) {
        return !isViewable(view) ? 0 : since == 0 ? now : since;
    }

    public final void setInitialCheckDelay(long delay) {
        this.initialCheckDelay = delay;
    }

    public final void setCheckInterval(long interval) {
        this.checkInterval = interval;
    }

    public final void startChecking() {
        if (!this.checking) {
            this.checking = true;
            this.handler.postDelayed(this.check, this.initialCheckDelay);
        }
    }

    // Stops checking; a view that was viewable counts as no longer viewable.
    public final void stopChecking() {
        this.handler.removeCallbacks(this.check);
        this.checking = false;
        setViewable(false);
    }

    private void check() {
        setViewable(isViewable(this.view));
        if (this.repeat && this.checking) {
            this.handler.postDelayed(this.check, this.checkInterval);
        }
    }

    private void setViewable(boolean viewable) {
        PlaybackTask task = this.listener == null ? null : this.listener.get();
        if (viewable == this.viewable || task == null) {
            return;
        }
        this.viewable = viewable;
        if (viewable) {
            task.onStart();
        } else {
            task.onStop();
        }
    }
}
