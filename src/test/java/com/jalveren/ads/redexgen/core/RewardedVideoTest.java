/*
 * Drives the rewarded video flow against a local ad service stub. A controller built per test
 * requests placement rv-1 and caches its video and icon. On show, it starts the AdHost Activity
 * with the ad's id and file. App records every listener callback as a string, so each test checks
 * the exact order of callbacks. Playback runs on Robolectric's main looper, advanced with idleFor,
 * and the shadow media player is told the video lasts 5 s. The reward call goes to the stub, which
 * can refuse chosen users.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adservice.AdServiceStub;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.jalveren.ads.internal.view.FullScreenAdToolbar;

import com.jalveren.ads.AdError;
import com.jalveren.ads.RewardData;
import com.jalveren.ads.RewardedVideoAd;
import com.jalveren.ads.S2SRewardedVideoAdExtendedListener;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// The job of issue 10: a RewardedVideoController loads a rewarded video (its file cached from the ad
// service) and shows it in the SDK's Activity; show before load and an expired ad end in their errors.
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    // The app's listener: what it heard, in order.
    static final class App implements S2SRewardedVideoAdExtendedListener {
        final List<String> calls = new ArrayList<>();
        public void onAdLoaded(RewardedVideoAd ad) { calls.add("loaded"); }
        /**
         * Errors are kept with their numeric code, so tests compare against strings such as "error
         * 2002".
         */
        public void onError(RewardedVideoAd ad, AdError error) { calls.add("error " + error.getErrorCode()); }
        public void onAdClicked(RewardedVideoAd ad) { calls.add("clicked"); }
        public void onLoggingImpression(RewardedVideoAd ad) { calls.add("impression"); }
        public void onRewardedVideoCompleted() { calls.add("completed"); }
        public void onRewardedVideoClosed() { calls.add("closed"); }
        public void onRewardedVideoActivityDestroyed() { calls.add("destroyed"); }
        public void onRewardServerSuccess() { calls.add("reward success"); }
        public void onRewardServerFailed() { calls.add("reward failed"); }
    }

    AdServiceStub stub;
    final App app = new App();
    /**
     * One ad object, passed to every load and show call in a test.
     */
    final RewardedVideoAd ad = new RewardedVideoAd();

    @Before
    public void setUp() throws Exception {
        stub = AdServiceStub.start();
        stub.media.put("/media/reward.mp4", new byte[]{1, 2, 3, 4});
        stub.media.put("/media/icon.png", new byte[]{5, 6});
        // The stub's answer for rv-1: a 5000 ms video with the reward after 3 s, a token, an icon,
        // and an image whose URL has no media in the stub.
        stub.rewardedVideos.put("rv-1", new JSONObject().put("video_url", stub.url("/media/reward.mp4"))
                .put("duration_ms", 5000).put("reward_seconds", 3).put("token", "token-rv-1")
                .put("icon", new JSONObject().put("url", stub.url("/media/icon.png")))
                .put("image", new JSONObject().put("url", stub.url("/media/image.png")).put("width", 320).put("height", 480))
                .put("images", new org.json.JSONArray()).put("link", "https://example.com/reward"));
        // Set up before any load, so that getInstance() in the checks returns the cache the load
        // fills.
        AdCacheLoader.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Each call makes a fresh AdContext and controller but shares the App listener. Callbacks from
     * several controllers in one test therefore land in one list.
     */
    RewardedVideoController controller() {
        return new RewardedVideoController(new RewardedVideoAdConfig(
                new AdContext(RuntimeEnvironment.getApplication()), "rv-1", app));
    }

    @Test
    public void loadsCachesAndShowsARewardedVideo() throws Exception {
        RewardedVideoController controller = controller();
        controller.setRewardData(new RewardData("user-1", "coins"));
        // showAd starts the load; the test then waits until the listener has heard anything, which
        // must be exactly "loaded".
        controller.showAd(ad, null, null, false);
        BannerLoadTest.idleUntil(() -> !app.calls.isEmpty());
        assertEquals(List.of("loaded"), app.calls);
        // The ad request's body must name the placement.
        assertTrue(stub.find("/sdk/ads").body.contains("placement_id=rv-1"));
        assertTrue(controller.isReady());
        assertFalse(controller.isExpired());
        assertTrue(AdCacheLoader.getInstance().get(stub.url("/media/reward.mp4")).exists());
        // The session's icon is cached with the video; its missing image, which is optional, doesn't stop the load.
        assertTrue(AdCacheLoader.getInstance().get(stub.url("/media/icon.png")).exists());

        // A successful show returns true and starts AdHost, after which the controller is no
        // longer ready.
        assertTrue(controller.showWithConfig(ad, new RewardedVideoShowConfigImpl()
                .withAppOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).build()));
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdHost.class.getName(), shown.getComponent().getClassName());
        assertEquals("ad-rv-1", shown.getStringExtra(AdHost.EXTRA_AD_ID));
        // The landscape orientation asked for in the show config is applied when the Activity is
        // created from the intent.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                Robolectric.buildActivity(AdHost.class, shown).create().get().getRequestedOrientation());
        assertFalse(controller.isReady());
        controller.release();
    }

    @Test
    public void showBeforeLoadEndsInItsErrorAndExpiryFollowsTheConfig() throws Exception {
        RewardedVideoController early = controller();
        // Showing on a controller that never loaded returns false and reports
        // SHOW_CALLED_BEFORE_LOAD_ERROR through onError.
        assertFalse(early.showWithConfig(ad, new RewardedVideoShowConfigImpl().build()));
        assertEquals(List.of("error " + AdError.SHOW_CALLED_BEFORE_LOAD_ERROR.getErrorCode()), app.calls);

        // Without a session, the config's expiration time decides: 0 never expires, a past time has expired.
        RewardedVideoController idle = controller();
        assertFalse(idle.isExpired());
        idle.adConfig.expirationTime = Clock.now() - 1;
        assertTrue(idle.isExpired());
        // Moving the time 60000 past Clock.now() makes it unexpired again, so the check is made
        // against the current time on each call.
        idle.adConfig.expirationTime = Clock.now() + 60000;
        assertFalse(idle.isExpired());
    }

    // A video that doesn't come within the slot's timeout (10 s) ends the load in the session's error.
    @Test
    public void aVideoNotCachedInTimeEndsTheLoadInItsError() throws Exception {
        // A bound socket that never answers stands behind the video URL. Caching can then end only
        // through the timeout.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            stub.rewardedVideos.get("rv-1").put("video_url", "http://127.0.0.1:" + silent.getLocalPort() + "/reward.mp4");
            controller().showAd(ad, null, null, false);
            BannerLoadTest.idleUntil(() -> stub.find("/sdk/ads") != null);
            // Up to 100 rounds of 200 ms give 20 s of looper time, enough to pass the 10 s
            // timeout. The short sleep lets the download side run between rounds.
            for (int i = 0; i < 100 && app.calls.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(10);
            }
            // The error is the only callback: no "loaded" comes before it.
            assertEquals(List.of("error 2002"), app.calls);
        }
    }

    // Loads and shows the ad, plays its 5 s video in the Activity (the reward after 3 s), sends the reward call.
    ActivityController<AdHost> play(String userId) throws Exception {
        RewardedVideoController controller = controller();
        controller.setRewardData(new RewardData(userId, "coins"));
        controller.showAd(ad, null, null, false);
        BannerLoadTest.idleUntil(() -> !app.calls.isEmpty());
        controller.showWithConfig(ad, new RewardedVideoShowConfigImpl().build());
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent carries the cached file's path under File's class name. Registering 5000 ms
        // for that path makes the shadow player report a 5 s video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(shown.getStringExtra(File.class.getName())),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // setup() takes the Activity through create, start and resume before the test drives the
        // looper.
        return Robolectric.buildActivity(AdHost.class, shown).setup();
    }

    @Test
    public void playsToCompletionCountsDownRewardsAndCloses() throws Exception {
        ActivityController<AdHost> activity = play("user-1");
        AdController video = (AdController) activity.get().view;
        // Without an orientation in the show config, the Activity's orientation stays unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.get().getRequestedOrientation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(List.of("loaded", "impression"), app.calls);
        // 1500 ms of the 3 s reward countdown is half, so both the toolbar's progress and its bar
        // read about 50, within 10.
        assertEquals(50f, video.toolbar.progress, 10f);
        assertEquals(50, video.toolbar.progressBar.getProgress(), 10);
        // The sound button mutes the video, and a second click gives its sound back.
        video.soundButton.performClick();
        assertEquals(0f, video.player.getVolume(), 0f);
        video.soundButton.performClick();
        assertEquals(1f, video.player.getVolume(), 0f);
        // The link button opens the ad's link in the in-app browser; the app hears each click.
        video.linkButton.performClick();
        assertEquals("https://example.com/reward",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(WebNavigator.EXTRA_URL));
        video.linkButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "impression", "clicked", "clicked"), app.calls);
        // Before the reward time the ad can't be dismissed: back is ignored and the Activity keeps
        // running.
        assertFalse(video.canDismiss());
        activity.get().onBackPressed();
        assertFalse(activity.get().isFinishing());
        // Each poll's label update costs the simulated clock a frame: the 3 s are reached a little later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        // After 1500 + 1800 ms the reward time has passed, and the close is allowed.
        assertTrue(video.canDismiss());
        // A further 1800 ms runs past the video's 5 s end. Completion then sends the reward call,
        // whose query must carry the user id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        BannerLoadTest.idleUntil(() -> app.calls.contains("reward success"));
        // The path is built from RewardUrlFetcher.decodeString, the same class that makes the
        // request, so the stub lookup matches it.
        assertTrue(stub.find("/" + RewardUrlFetcher.decodeString(65, 63, 89)).query.contains("user-1"));

        FullScreenAdToolbar.getCloseButton(video.toolbar).performClick();
        assertTrue(activity.get().isFinishing());
        activity.pause().stop().destroy();
        // Finishing the Activity's lifecycle adds "closed" and "destroyed", eight callbacks in
        // all.
        BannerLoadTest.idleUntil(() -> app.calls.size() == 8);
        assertEquals(List.of("loaded", "impression", "clicked", "clicked", "completed", "reward success", "closed", "destroyed"), app.calls);
    }

    // Closed after its reward's 3 s, before the video's end, the ad still asks for the reward.
    @Test
    public void theRewardServerRefusesAUsersReward() throws Exception {
        // The stub refuses reward requests for this user.
        stub.refusedRewardUsers.add("user-2");
        ActivityController<AdHost> activity = play("user-2");
        // 3800 ms passes the reward time, even with the frame cost per poll, but not the 5 s end.
        // Yet "completed" still comes before "closed", so it marks the earned reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3800));
        FullScreenAdToolbar.getCloseButton(((AdController) activity.get().view).toolbar).performClick();
        BannerLoadTest.idleUntil(() -> app.calls.contains("reward failed"));
        assertEquals(List.of("loaded", "impression", "completed", "closed", "reward failed"), app.calls);
    }
}
