package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adservice.AdServiceStub;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.jalveren.ads.MediaViewListener;
import com.jalveren.ads.MediaViewVideoRenderer;
import com.jalveren.ads.NativeAd;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewRootImpl;

// Issue 11's media view: a native ad's video plays while at least half of its view shows, as the ad allows,
// and pauses when the view is hidden; the host's MediaViewListener hears of both.
@RunWith(RobolectricTestRunner.class)
public class NativeVideoTest {
    AdServiceStub stub;
    ShadowViewRootImpl window;

    @After
    public void tearDown() {
        stub.stop();
    }

    MediaViewVideoRenderer show(String autoplay, List<String> calls) throws Exception {
        stub = AdServiceStub.start();
        AdCacheLoader.init(RuntimeEnvironment.getApplication());
        stub.media.put("/media/video.mp4", new byte[]{4, 5, 6});
        stub.nativeAds.put("native-1", List.of(new JSONObject().put("title", "Title").put("video_url", stub.url("/media/video.mp4"))
                .put("video_autoplay_behavior", autoplay)));
        NativeAdsTest.Host host = new NativeAdsTest.Host();
        NativeAd nativeAd = new NativeAd(RuntimeEnvironment.getApplication(), "native-1");
        nativeAd.setAdListener(host);
        nativeAd.loadAd();
        BannerLoadTest.idleUntil(() -> host.calls.contains("loaded"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaViewVideoRenderer mediaView = new MediaViewVideoRenderer(activity, 1);
        mediaView.setListener((MediaViewListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MediaViewListener.class}, (proxy, method, args) -> calls.add(method.getName())));
        FrameLayout root = new FrameLayout(activity);
        root.addView(mediaView, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);
        window = Shadow.extract(root.getViewRootImpl());
        window.callWindowFocusChanged(true);
        mediaView.setNativeAd(nativeAd);
        ShadowLooper.idleMainLooper();
        return mediaView;
    }

    @Test
    public void playsWhileTheMediaViewShowsAndPausesWhenHidden() throws Exception {
        List<String> calls = new ArrayList<>();
        MediaViewVideoRenderer mediaView = show("default", calls);
        assertTrue(mediaView.player.getVideoView().isPlaying());
        assertEquals(PlayerState.STARTED, mediaView.player.getState());

        mediaView.setVisibility(View.GONE);
        ShadowLooper.idleMainLooper();
        assertFalse(mediaView.player.getVideoView().isPlaying());
        assertEquals(List.of("onPlay", "onPause"), calls);
    }

    @Test
    public void anAdWithAutoplayOffStaysPausedWhenShown() throws Exception {
        List<String> calls = new ArrayList<>();
        MediaViewVideoRenderer mediaView = show("off", calls);
        assertFalse(mediaView.player.getVideoView().isPlaying());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void aStartOutOfTheWindowsFocusWaitsUntilTheWindowHasIt() throws Exception {
        MediaViewVideoRenderer mediaView = show("off", new ArrayList<>());
        window.callWindowFocusChanged(false);
        ShadowLooper.idleMainLooper();
        mediaView.player.play(VideoStartReason.USER_STARTED, 0);
        assertFalse(mediaView.player.getVideoView().isPlaying());

        window.callWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertTrue(mediaView.player.getVideoView().isPlaying());
    }
}
