/*
 * Drives an instream video ad against a local ad service stub under Robolectric. setUp registers a
 * four-byte media file and two placements, only one of whose media exists, then readies the ad
 * cache. The load helper puts its own InstreamRenderer into the factory's static slot so the test
 * can reach the VideoView, then pumps the main looper until the view has a video URI. The tests
 * fire the shadow player's prepared, completion and error callbacks by hand and compare the
 * listener's ordered call log. tearDown clears the static renderer and stops the stub so that
 * neither carries into the next test.
 */
package com.jalveren.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adservice.AdServiceStub;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.jalveren.ads.redexgen.core.AdCacheLoader;
import com.jalveren.ads.redexgen.core.InstreamRenderer;
import com.jalveren.ads.redexgen.core.WebNavigator;
import com.jalveren.ads.redexgen.core.AdRendererFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

// The job of issue 12: a host's InstreamVideoAdView loads an instream ad from the ad service, shows its cached
// video in itself and plays it to the end; its listener hears each step, or the error of a broken video.
@RunWith(RobolectricTestRunner.class)
public class InstreamVideoAdTest {
    /**
     * Records each callback as one word in arrival order, so a whole sequence can be compared with
     * a single List.of. onError also keeps the error it was handed.
     */
    static final class Host implements InstreamVideoAdListener {
        final List<String> calls = new ArrayList<>();
        AdError error;

        public void onAdLoaded(InstreamVideoAdView ad) { calls.add("loaded"); }
        public void onAdVideoPlay(InstreamVideoAdView ad) { calls.add("play"); }
        public void onAdVideoPause(InstreamVideoAdView ad) { calls.add("pause"); }
        public void onAdVideoComplete(InstreamVideoAdView ad) { calls.add("complete"); }
        public void onLoggingImpression(InstreamVideoAdView ad) { calls.add("impression"); }
        public void onAdClicked(InstreamVideoAdView ad) { calls.add("clicked"); }
        public void onAdClosed(InstreamVideoAdView ad) { calls.add("closed"); }

        public void onError(InstreamVideoAdView ad, AdError error) {
            this.error = error;
            calls.add("error");
        }
    }

    private AdServiceStub stub;

    @Before
    public void setUp() throws Exception {
        stub = AdServiceStub.start();
        stub.media.put("/media/ad.mp4", new byte[]{1, 2, 3, 4});
        stub.instreamVideos.put("placement-1", new String[]{"/media/ad.mp4", "https://example.com/landing"});
        // No media is registered under this path, which is what the broken-video test relies on.
        stub.instreamVideos.put("placement-2", new String[]{"/media/missing.mp4", "https://example.com/landing"});
        // The cache must be initialised before any load, because the first test reads the cached
        // file back through AdCacheLoader.getInstance().
        AdCacheLoader.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The renderer slot is static, so without this reset the next test's ad could be handed
        // this test's renderer.
        AdRendererFactory.cachedRenderer = null;
        stub.stop();
    }

    // Loads the placement's ad into a new view, with the renderer that the pipeline's factory hands out, and waits
    // until the renderer has set the ad's video.
    static VideoView load(InstreamVideoAdView adView, Host host) throws InterruptedException {
        InstreamRenderer renderer = new InstreamRenderer();
        // This is set before loadAd so that the load picks up this renderer and the test keeps a
        // reference to its VideoView.
        AdRendererFactory.cachedRenderer = renderer;
        adView.setAdListener(host);
        adView.loadAd();
        // The loop allows up to 500 rounds of 20 ms, about 10 seconds. It ends early once the view
        // exists and has a URI. If time runs out, the method returns whatever videoView holds and
        // the callers' assertions fail.
        for (int i = 0; i < 500 && (renderer.videoView == null || shadowOf(renderer.videoView).getVideoURIString() == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return renderer.videoView;
    }

    @Test
    public void loadsShowsAndPlaysTheAdToItsEnd() throws Exception {
        Host host = new Host();
        InstreamVideoAdView adView = new InstreamVideoAdView(RuntimeEnvironment.getApplication(), "placement-1");
        VideoView video = load(adView, host);
        assertTrue(stub.find("/sdk/ads").body.contains("placement_id=placement-1"));
        ShadowVideoView player = shadowOf(video);
        // The video is played from the cache.
        assertEquals(Uri.fromFile(AdCacheLoader.getInstance().get(stub.url("/media/ad.mp4"))).toString(), player.getVideoURIString());
        // Before the player reports it is prepared, show refuses and returns false.
        assertEquals(false, adView.show());

        // Calling onPrepared by hand stands for the player becoming ready. Only after it is the
        // video view the ad view's first child, and only then does show start playback.
        player.getOnPreparedListener().onPrepared(null);
        assertSame(video, adView.getChildAt(0));
        assertTrue(adView.show());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // The impression waits until half of the ad's view shows on the screen.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "play"), host.calls);
        // Attaching the ad view to an activity at 200 by 100 and idling for two seconds is what
        // lets the impression be logged.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(adView, new ViewGroup.LayoutParams(200, 100));
        shadowOf(video.getContext().getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A click pauses the video and opens the landing URL in an activity that carries it in
        // WebNavigator.EXTRA_URL. The later show resumes playback, which adds a second play.
        video.performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals("https://example.com/landing",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(WebNavigator.EXTRA_URL));
        adView.show();
        player.getOnCompletionListener().onCompletion(null);
        // Completion followed by destroy adds complete and closed to the log and leaves the ad
        // view with no children.
        adView.destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "play", "impression", "pause", "clicked", "play", "complete", "closed"), host.calls);
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void aBrokenVideoEndsInTheListenersError() throws Exception {
        Host host = new Host();
        VideoView video = load(new InstreamVideoAdView(RuntimeEnvironment.getApplication(), "placement-2"), host);
        // Its file could not be cached: the video is streamed from its url, and fails.
        assertEquals(stub.url("/media/missing.mp4"), shadowOf(video).getVideoURIString());
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        ShadowLooper.idleMainLooper();
        // Only error is recorded, with no loaded, because the video never reached the prepared
        // step.
        assertEquals(List.of("error"), host.calls);
        assertEquals(2003, host.error.getErrorCode());
    }
}
