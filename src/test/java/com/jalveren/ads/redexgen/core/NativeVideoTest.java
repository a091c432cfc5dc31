/*
 * Shows a native video ad in a media view and checks how playback follows visibility, taps, window
 * focus and the ad's autoplay setting. show is the setup each test calls first. It starts the
 * stub, serves a video and a 4 by 4 PNG poster, loads the ad, places a 200 by 100 media view in an
 * activity whose window has focus, binds the ad and idles the main looper. The media view listener
 * is a dynamic proxy that records only method names, so tests compare call sequences. show also
 * fills the stub, window and ad fields that tearDown and the tests use.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adservice.AdServiceStub;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jalveren.ads.MediaViewListener;
import com.jalveren.ads.MediaViewVideoRenderer;
import com.jalveren.ads.NativeAd;

import java.io.ByteArrayOutputStream;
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
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowViewRootImpl;

// Issue 11's media view: a native ad's video plays while at least half of its view shows, as the ad allows,
// and pauses when the view is hidden; the host's MediaViewListener hears of both. The poster hides once the video
// plays, the control is checked while it is paused, and the ad hears when its media view has loaded its media.
@RunWith(RobolectricTestRunner.class)
public class NativeVideoTest {
    AdServiceStub stub;
    ShadowViewRootImpl window;
    NativeAd nativeAd;

    @After
    public void tearDown() {
        stub.stop();
    }

    MediaViewVideoRenderer show(String autoplay, List<String> calls) throws Exception {
        stub = AdServiceStub.start();
        AdCacheLoader.init(RuntimeEnvironment.getApplication());
        stub.media.put("/media/video.mp4", new byte[]{4, 5, 6});
        ByteArrayOutputStream poster = new ByteArrayOutputStream();
        // The poster is a real PNG, so it can be decoded as an image, and its size matches the 4
        // by 4 given in the ad's JSON.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, poster);
        stub.media.put("/media/poster.png", poster.toByteArray());
        stub.nativeAds.put("native-1", List.of(new JSONObject().put("title", "Title").put("video_url", stub.url("/media/video.mp4"))
                .put("image", new JSONObject().put("url", stub.url("/media/poster.png")).put("width", 4).put("height", 4))
                .put("video_autoplay_behavior", autoplay).put("play_accessibility_label", "Play")
                .put("pause_accessibility_label", "Pause")));
        NativeAdsTest.Host host = new NativeAdsTest.Host();
        nativeAd = new NativeAd(RuntimeEnvironment.getApplication(), "native-1");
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
        // The shadow of the root's ViewRootImpl lets the tests give and take away window focus
        // directly.
        window = Shadow.extract(root.getViewRootImpl());
        // Focus is given before the ad is bound, so the start is not held back for lack of focus.
        window.callWindowFocusChanged(true);
        mediaView.setNativeAd(nativeAd);
        ShadowLooper.idleMainLooper();
        return mediaView;
    }

    @Test
    public void playsWhileTheMediaViewShowsAndPausesWhenHidden() throws Exception {
        List<String> calls = new ArrayList<>();
        MediaViewVideoRenderer mediaView = show("default", calls);
        // With "default" autoplay, binding the ad to a view that is fully shown in a focused
        // window starts playback at once.
        assertTrue(mediaView.player.getVideoView().isPlaying());
        assertEquals(PlayerState.STARTED, mediaView.player.getState());

        // After a second the poster is gone, and the video view plays the URI of the cached file
        // rather than the stub URL.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, mediaView.impl.imageView.getVisibility());
        ShadowVideoView video = Shadow.extract(mediaView.player.getVideoView());
        assertEquals(Uri.fromFile(AdCacheLoader.getInstance().get(stub.url("/media/video.mp4"))).toString(), video.getVideoURIString());
        // A tap on the playing video pauses it, another plays it.
        tap(mediaView);
        assertEquals(PlayerState.PAUSED, mediaView.player.getState());
        tap(mediaView);
        assertTrue(mediaView.player.getVideoView().isPlaying());
        ShadowLooper.idleMainLooper();

        mediaView.setVisibility(View.GONE);
        ShadowLooper.idleMainLooper();
        assertFalse(mediaView.player.getVideoView().isPlaying());
        // Play at the start, pause and play from the two taps, then pause from hiding the view.
        assertEquals(List.of("onPlay", "onPause", "onPlay", "onPause"), calls);
        // While paused, the control is checked and carries the ad's play label. The user start
        // below unchecks it and switches it to the pause label.
        assertTrue(mediaView.impl.controlView.checkableView.isChecked());
        assertEquals("Play", mediaView.impl.controlView.checkableView.getContentDescription());
        mediaView.player.play(VideoStartReason.USER_STARTED, 0);
        ShadowLooper.idleMainLooper();
        assertFalse(mediaView.impl.controlView.checkableView.isChecked());
        assertEquals("Pause", mediaView.impl.controlView.checkableView.getContentDescription());
    }

    static void tap(View view) {
        // Taps the view's centre, 100 and 50 pixels into its 200 by 100 layout. It sends down then
        // up through the root view, so the touch goes through the normal hit testing.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 100, at[1] + 50, 0));
        }
    }

    @Test
    public void theAdHearsWhenItsMediaViewHasLoadedItsPosterAndVideo() throws Exception {
        MediaViewVideoRenderer mediaView = show("off", new ArrayList<>());
        NativeAdImpl ad = NativeAdImpl.fromInternal(nativeAd.getInternalNativeAd());
        BannerLoadTest.idleUntil(() -> NativeAdImpl.hasMediaDownloaded(ad));
        // With autoplay off, the poster stays visible once the media has loaded.
        assertEquals(View.VISIBLE, mediaView.impl.imageView.getVisibility());

        // The flag is cleared so that only the video view's prepared callback can set it again.
        ad.mediaDownloaded = false;
        ShadowVideoView video = Shadow.extract(mediaView.player.getVideoView());
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(NativeAdImpl.hasMediaDownloaded(ad));
    }

    @Test
    public void anAdWithAutoplayOffStaysPausedWhenShown() throws Exception {
        List<String> calls = new ArrayList<>();
        MediaViewVideoRenderer mediaView = show("off", calls);
        assertFalse(mediaView.player.getVideoView().isPlaying());
        // Autoplay off means no play call reaches the listener.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void aStartOutOfTheWindowsFocusWaitsUntilTheWindowHasIt() throws Exception {
        MediaViewVideoRenderer mediaView = show("off", new ArrayList<>());
        // Focus is taken away before a user start. The start is held until focus returns, and only
        // then does the video play.
        window.callWindowFocusChanged(false);
        ShadowLooper.idleMainLooper();
        mediaView.player.play(VideoStartReason.USER_STARTED, 0);
        assertFalse(mediaView.player.getVideoView().isPlaying());

        window.callWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertTrue(mediaView.player.getVideoView().isPlaying());
    }
}
