package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adservice.AdServiceStub;

import android.content.Intent;

import com.jalveren.ads.AdError;
import com.jalveren.ads.RewardData;
import com.jalveren.ads.RewardedVideoAd;
import com.jalveren.ads.S2SRewardedVideoAdExtendedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The job of issue 10: a RewardedVideoController loads a rewarded video (its file cached from the ad
// service) and shows it in the SDK's Activity; show before load and an expired ad end in their errors.
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    // The app's listener: what it heard, in order.
    static final class App implements S2SRewardedVideoAdExtendedListener {
        final List<String> calls = new ArrayList<>();
        public void onAdLoaded(RewardedVideoAd ad) { calls.add("loaded"); }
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
    final RewardedVideoAd ad = new RewardedVideoAd();

    @Before
    public void setUp() throws Exception {
        stub = AdServiceStub.start();
        stub.media.put("/media/reward.mp4", new byte[]{1, 2, 3, 4});
        stub.rewardedVideos.put("rv-1", new JSONObject().put("video_url", stub.url("/media/reward.mp4"))
                .put("duration_ms", 5000).put("reward_seconds", 3));
        AdCacheLoader.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    RewardedVideoController controller() {
        return new RewardedVideoController(new RewardedVideoAdConfig(
                new AdContext(RuntimeEnvironment.getApplication()), "rv-1", app));
    }

    @Test
    public void loadsCachesAndShowsARewardedVideo() throws Exception {
        RewardedVideoController controller = controller();
        controller.setRewardData(new RewardData("user-1", "coins"));
        controller.showAd(ad, null, null, false);
        BannerLoadTest.idleUntil(() -> !app.calls.isEmpty());
        assertEquals(List.of("loaded"), app.calls);
        assertTrue(stub.find("/sdk/ads").body.contains("placement_id=rv-1"));
        assertTrue(controller.isReady());
        assertFalse(controller.isExpired());
        assertTrue(AdCacheLoader.getInstance().get(stub.url("/media/reward.mp4")).exists());

        assertTrue(controller.showWithConfig(ad, new RewardedVideoShowConfigImpl().withAppOrientation(1).build()));
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdHost.class.getName(), shown.getComponent().getClassName());
        assertEquals("ad-rv-1", shown.getStringExtra(RewardedVideoEvent.class.getName()));
        assertFalse(controller.isReady());
        controller.release();
    }

    @Test
    public void showBeforeLoadEndsInItsErrorAndExpiryFollowsTheConfig() throws Exception {
        RewardedVideoController early = controller();
        assertFalse(early.showWithConfig(ad, new RewardedVideoShowConfigImpl().build()));
        assertEquals(List.of("error " + AdError.SHOW_CALLED_BEFORE_LOAD_ERROR.getErrorCode()), app.calls);

        // Without a session, the config's expiration time decides: 0 never expires, a past time has expired.
        RewardedVideoController idle = controller();
        assertFalse(idle.isExpired());
        idle.adConfig.expirationTime = Clock.now() - 1;
        assertTrue(idle.isExpired());
        idle.adConfig.expirationTime = Clock.now() + 60000;
        assertFalse(idle.isExpired());
    }
}
