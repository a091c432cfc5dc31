/*
 * Serves as the base of a full-screen ad view run by an AdHost. launchIntent stores the host,
 * points the toolbar's close at finishing the host, then calls the subclass's attachTo and
 * beginPlayback in that order. A main-looper Handler drives the countdown, and onDestroy drops
 * every pending post on it and unhooks the toolbar. Impression and click are published on the
 * host's event bus only once a host is set; before launchIntent they are dropped.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalveren.ads.internal.view.FullScreenAdToolbar;

// The view of a full-screen ad in the SDK's Activity: its toolbar, whose close button closes the Activity,
// a countdown, and the ad's events (impression, click) to the Activity's bus.
public abstract class AdContainer extends FrameLayout implements LifecycleCallbacks {
    /**
     * -1 is MATCH_PARENT, so a view added with these params fills the container in both
     * directions.
     */
    public static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS = new FrameLayout.LayoutParams(-1, -1);
    public final AdContext adContext;
    public final AdListener adListener;
    public final EventLogger eventLogger;
    public final FullscreenAdData adData;
    public final AdCacheRequest cacheRequest;
    public final LayoutCallbacks layoutCallbacks;
    public final FullScreenAdToolbar toolbar;
    /**
     * Bound to the main looper, so countdown steps run on the UI thread whatever thread built the
     * view.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    public AdHost host;
    public int secondsLeft;

    public AdContainer(AdContext context, AdListener adListener, EventLogger eventLogger, FullscreenAdData adData, AdCacheRequest cacheRequest, LayoutCallbacks layoutCallbacks) {
        super(context);
        this.adContext = context;
        this.adListener = adListener;
        this.eventLogger = eventLogger;
        this.adData = adData;
        this.cacheRequest = cacheRequest;
        this.layoutCallbacks = layoutCallbacks;
        this.toolbar = new FullScreenAdToolbar(context);
    }

    public abstract void attachTo(AdHost adHost);

    public abstract void beginPlayback();

    public abstract boolean canDismiss();

    public abstract void onAudioFocusChanged(boolean focused);

    public abstract void onVisibilityChanged(boolean visible);

    @Override
    public void launchIntent(Intent intent, @Nullable Bundle bundle, AdHost adHost) {
        this.host = adHost;
        // Set before attachTo runs, so a subclass that installs its own toolbar listener there
        // replaces this one, as AdController does.
        this.toolbar.setToolbarListener(() -> adHost.finish(0));
        attachTo(adHost);
        beginPlayback();
    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    @Override
    public void setVisible(boolean visible) {
        onVisibilityChanged(visible);
    }

    @Override
    public void onDestroy() {
        // A null token removes every callback and message on this handler, which ends a running
        // countdown before onDone.
        this.handler.removeCallbacksAndMessages(null);
        this.toolbar.setToolbarListener(null);
    }

    // Counts the seconds down, one a second, then runs onDone.
    public final void startCountdown(int seconds, Runnable onDone) {
        // Example with 3: after 1 s it drops to 2 and reposts, after 2 s to 1, and after 3 s to 0,
        // when onDone runs. Values of 0 or 1 still wait one second.
        this.secondsLeft = seconds;
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (--AdContainer.this.secondsLeft > 0) {
                    AdContainer.this.handler.postDelayed(this, 1000);
                } else {
                    onDone.run();
                }
            }
        }, 1000);
    }

    // The content is on screen with its media: the ad's impression.
    public final void onContentReady() {
        if (this.host != null) {
            AdHost.getEventBus(this.host).publish(HostEventBus.IMPRESSION, new ImpressionEventData());
        }
    }

    public final void onContentClicked() {
        if (this.host != null) {
            AdHost.getEventBus(this.host).publish(HostEventBus.CLICKED, new ClickEvent(null));
        }
    }

    // Full-screen content hides the status bar.
    public final void setUpFullscreenMode(boolean fullscreen) {
        // Only ever adds the flag; passing false leaves the window as it was.
        if (fullscreen && this.host != null) {
            this.host.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
