/*
 * Wires the rewarded video in its constructor. It then relies on AdContainer.launchIntent to call
 * attachTo, which lays out the views and makes the toolbar's close post a CloseEvent, and
 * beginPlayback, which prepares the video file. Player callbacks and visibility changes become
 * posts on the controller's EventBus, and the subscribed handlers act back on the controller
 * through its static accessors and setters. Close and error paths broadcast a RewardedVideoEvent
 * for this ad id and finish the host when one is set. Destroy stops polling, releases the player
 * and broadcasts ACTIVITY_DESTROYED.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.view.FullScreenAdToolbar;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

// The rewarded video in the SDK's Activity: it plays the ad's cached video, posts the player's position
// on its bus (RewardCountdownTask counts the reward down on the toolbar and lets it close), and
// broadcasts the video's events (RewardedVideoEvent) to the ad's RewardedVideoReceiver. Its sound button
// (AudioToggleClickListener) mutes the video and gives its sound back; its link button opens the ad's link
// (AdLinkClickListener), and its click is broadcast as CLICKED. Its session (SessionManager) keeps the last
// position seen and hears the close.
public final class AdController extends AdContainer implements AdVideoView.Listener, SessionManager.Listener {
    public final String adId;
    public final String videoPath;
    public final int rewardSeconds;
    public final AdVideoView player;
    public final EventBus eventBus = new EventBus();
    public final EventTracker eventTracker;
    public final PlaybackController playbackController;
    public final PollingController pollingController;
    /**
     * Its metadata's loaded flag turns true in onPrepared; handlers reach it through getAdItem.
     */
    public final AdItem adItem = new AdItem(new AdItem.Metadata(), new AdItem.TextConfig(""));
    /**
     * Compared with rewardSeconds times 1000 in onClosed, so it is read as milliseconds;
     * onLabelEvent writes it and resetPlayback sets it to 0.
     */
    public final AtomicInteger lastSeenPosition = new AtomicInteger();
    public final TextView statusText;
    public final TextView timeLabel;
    public final TextView soundButton;
    @Nullable
    public final String link;
    public final TextView linkButton;
    @Nullable
    public PlayerController playerControl;
    @Nullable
    public PlayerController fallbackPlayerControl;
    /**
     * Bus handlers read and write this state through the static accessors; notifySynced clears
     * syncing.
     */
    public boolean startPending;
    public boolean syncing;
    public boolean active = true;
    public boolean toolbarLocked;
    public boolean completed;

    public AdController(AdContext context, String adId, String videoPath, int rewardSeconds, @Nullable String link) {
        // AdContainer's listener, ad data, cache request and layout callbacks are passed as null,
        // so those inherited fields stay null for this subclass.
        super(context, null, context.getEventLogger(), null, null, null);
        this.adId = adId;
        this.videoPath = videoPath;
        this.rewardSeconds = rewardSeconds;
        this.link = link;
        this.player = new AdVideoView(context);
        // The player reports preparation, completion and errors back to this controller.
        this.player.setListener(this);
        this.statusText = new TextView(context);
        this.timeLabel = new TextView(context);
        this.soundButton = new TextView(context);
        this.soundButton.setText("Sound");
        this.linkButton = new TextView(context);
        this.linkButton.setText("Learn more");
        this.eventTracker = new EventTracker(adId, context.getEventLogger());
        this.playbackController = new PlaybackController(this.player, this.eventTracker);
        this.soundButton.setOnClickListener(new AudioToggleClickListener(this.playbackController));
        // The target holds the button, the possibly null link and this controller.
        this.linkButton.setOnClickListener(new AdLinkClickListener(new AdClickTarget(this.linkButton, link, adId, context,
                context.getEventLogger(), this)));
        this.pollingController = new PollingController(this.player, this.eventBus, this.handler);
        SessionManager session = new SessionManager(this.player, this);
        // Subscribed in a call of their own before the other handlers; the session reports back to
        // this controller through onLabelEvent and onClosed.
        this.eventBus.subscribe(new ReadyEventHandler(session), new StateChangeHandler(session));
        this.eventBus.subscribe(new RewardCountdownTask(this), new AdEventDelegate(this), new AdStatusHandler(this),
                new PlaybackStartHandler(this), new PlaybackSyncHandler(this),
                new CountdownUpdater(new CountdownOverlay(this, this.timeLabel, this.player)), new EventHandler<ClickEvent>() {
                    @Override
                    public Class<ClickEvent> getEventType() {
                        return ClickEvent.class;
                    }

                    @Override
                    public void onEvent(BusEvent event) {
                        broadcast(RewardedVideoEvent.CLICKED);
                    }
                });
        // A tap on the video goes to AdClickListener, separate from the link button's handler.
        this.player.setOnClickListener(new AdClickListener(this));
    }

    public final EventBus getEventBus() {
        return this.eventBus;
    }

    public final void broadcast(RewardedVideoEvent event) {
        // The broadcast stays within the app's process through LocalBroadcastManager, and toAction
        // builds its action from this ad's id.
        LocalBroadcastManager.getInstance(this.adContext).sendBroadcast(new Intent(event.toAction(this.adId)));
    }

    @Override
    public final void attachTo(AdHost adHost) {
        // Views are added bottom to top: the video first and the toolbar last, so the toolbar lies
        // over everything. -2 is WRAP_CONTENT.
        addView(this.player, MATCH_PARENT_PARAMS);
        addView(this.statusText, new FrameLayout.LayoutParams(-2, -2));
        addView(this.timeLabel, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM));
        addView(this.soundButton, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        // Without a link the button is never added, though its click listener was set in the
        // constructor.
        if (this.link != null) {
            addView(this.linkButton, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        adHost.addBackPressListener(new NotPausedCheck(this));
        addView(this.toolbar, new FrameLayout.LayoutParams(-1, this.toolbar.getToolbarHeight()));
        // Replaces the listener that launchIntent set just before, so a toolbar close goes through
        // the bus rather than finishing the host directly.
        this.toolbar.setToolbarListener(() -> this.eventBus.post(new CloseEvent()));
    }

    @Override
    public final void beginPlayback() {
        try {
            this.player.prepare(this.videoPath);
            // Scheduled only when prepare returned, so the check runs 5 s later on the main-looper
            // handler; onDestroy removes it if it is still pending.
            this.handler.postDelayed(new ReadyCheckTask(this), 5000L);
        } catch (IOException | RuntimeException e) {
            // String.valueOf turns a null message into the text null; either exception ends the ad
            // through reportError.
            reportError(this, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public final boolean canDismiss() {
        // Dismissal depends on the toolbar's close button alone: it is allowed exactly when that
        // button is enabled.
        return FullScreenAdToolbar.getCloseButton(this.toolbar).isCloseEnabled();
    }

    @Override
    public final void onAudioFocusChanged(boolean focused) {
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            this.eventBus.post(new VisibleEvent());
        } else {
            // When hidden, the video pauses and the bus learns the position at which it stopped.
            this.player.pause();
            this.eventBus.post(new PauseEvent(this.player.getCurrentPosition()));
        }
    }

    // Prepared: the bus's CompleteEvent starts the video once; the impression follows.
    @Override
    public final void onPrepared(AdVideoView player) {
        // The loaded flag is set before CompleteEvent is posted, so handlers of that event already
        // see the video as loaded.
        this.adItem.getMetadata().loaded = true;
        this.eventBus.post(new CompleteEvent());
        this.handler.postDelayed(new PlaybackStartCheckTask(this), 5000L);
        // Polling and the IMPRESSION broadcast happen here only if the player is already playing
        // at this check; otherwise this call sends neither.
        if (player.isPlaying()) {
            this.pollingController.start();
            broadcast(RewardedVideoEvent.IMPRESSION);
        }
    }

    @Override
    public final void onCompletion(AdVideoView player) {
        this.completed = true;
        this.pollingController.stop();
        // The LabelEvent carries the whole duration, and COMPLETED is broadcast whether or not
        // anything checked the reward time.
        this.eventBus.post(new LabelEvent(player.getDuration()));
        this.toolbar.setToolbarActionMode(1);
        broadcast(RewardedVideoEvent.COMPLETED);
    }

    // The session's last position seen (ReadyEventHandler).
    @Override
    public final void onLabelEvent(LabelEvent event) {
        this.lastSeenPosition.set(event.getPosition());
    }

    // Closed before the video's end (StateChangeHandler) once its reward's seconds were seen: the reward is due.
    @Override
    public final void onClosed(boolean beforeEnd) {
        // Example: rewardSeconds 15 needs 15000, so an early close at 15200 broadcasts COMPLETED
        // and one at 14000 broadcasts nothing. With rewardSeconds 0, any early close counts.
        if (beforeEnd && this.lastSeenPosition.get() >= this.rewardSeconds * 1000) {
            broadcast(RewardedVideoEvent.COMPLETED);
        }
    }

    @Override
    public final void onError(AdVideoView player, int what) {
        // The player's numeric error code becomes the error text.
        reportError(this, String.valueOf(what));
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public final void onDestroy() {
        // super runs first, dropping pending handler posts and the toolbar listener, before
        // polling stops and the player is released; no CLOSED is sent from here.
        super.onDestroy();
        this.pollingController.stop();
        this.player.release();
        broadcast(RewardedVideoEvent.ACTIVITY_DESTROYED);
    }

    public static void setStatusText(AdController controller, String text) {
        controller.statusText.setText(text);
    }

    // The toolbar's close: the ad is closed and its Activity finishes.
    public static void dispatchClose(AdController controller, CloseEvent event) {
        // CLOSED is broadcast even when no host is set; only the finish needs one.
        controller.broadcast(RewardedVideoEvent.CLOSED);
        if (controller.host != null) {
            controller.host.finish(0);
        }
    }

    // The stall checks (ReadyCheckTask, PlaybackStartCheckTask) and the back-press rule (NotPausedCheck).
    public static boolean isPlaybackReady(AdController controller) {
        return controller.player.isPrepared();
    }

    public static boolean isPlaybackStarted(AdController controller) {
        return controller.player.getVideoStartReason() != VideoStartReason.NOT_STARTED;
    }

    public static boolean isPaused(AdController controller) {
        return controller.player.getState() == PlayerState.PAUSED;
    }

    public static boolean isStartPending(AdController controller) {
        return controller.startPending;
    }

    public static void setStartPending(AdController controller, boolean startPending) {
        controller.startPending = startPending;
    }

    public static PlaybackController getPlaybackController(AdController controller) {
        return controller.playbackController;
    }

    public static AdVideoView getPlayer(AdController controller) {
        return controller.player;
    }

    /**
     * Returns the same player as getPlayer.
     */
    public static AdVideoView getVideoView(AdController controller) {
        return controller.player;
    }

    public static void setSyncing(AdController controller, boolean syncing) {
        controller.syncing = syncing;
    }

    public static AdItem getAdItem(AdController controller) {
        return controller.adItem;
    }

    /**
     * Clears only the stored position; the pending, syncing and active flags stay as they are.
     */
    public static void resetPlayback(AdController controller) {
        controller.lastSeenPosition.set(0);
    }

    public static AtomicInteger getLastSeenPosition(AdController controller) {
        return controller.lastSeenPosition;
    }

    // Synced after the Activity came back: a paused video plays on.
    public static void notifySynced(AdController controller) {
        // syncing is cleared first, and only a PAUSED player is restarted, with AUTO_START as its
        // reason.
        controller.syncing = false;
        if (controller.player.getState() == PlayerState.PAUSED) {
            controller.player.start(VideoStartReason.AUTO_START);
        }
    }

    public static AdContext getAdInfo(AdController controller) {
        return controller.adContext;
    }

    public static Handler getHandler(AdController controller) {
        return controller.handler;
    }

    public static boolean isCountdownActive(AdController controller) {
        // A countdown exists only when the reward needs at least one second.
        return controller.rewardSeconds > 0;
    }

    @Nullable
    public static PlayerController getPlayerControl(AdController controller) {
        return controller.playerControl;
    }

    @Nullable
    public static PlayerController getFallbackPlayerControl(AdController controller) {
        return controller.fallbackPlayerControl;
    }

    public static int getRewardSeconds(AdController controller) {
        return controller.rewardSeconds;
    }

    /**
     * Same value as getRewardSeconds.
     */
    public static int getTotalRewardSeconds(AdController controller) {
        return controller.rewardSeconds;
    }

    public static FullScreenAdToolbar getToolbar(AdController controller) {
        return controller.toolbar;
    }

    public static boolean isToolbarLocked(AdController controller) {
        return controller.toolbarLocked;
    }

    public static void setActive(AdController controller, boolean active) {
        controller.active = active;
    }

    // The video can't play: the ad's error, and the Activity finishes.
    public static void reportError(AdController controller, String message) {
        // Polling stops before ERROR is broadcast. The host finishes only if launchIntent has set
        // it, so an error before then only broadcasts.
        controller.pollingController.stop();
        controller.broadcast(RewardedVideoEvent.ERROR);
        if (controller.host != null) {
            controller.host.finish(0);
        }
    }
}
