/*
 * Drives the public native ad API end to end against a local ad service stub and Robolectric's
 * main looper. setUp serves two ads with icon and video media under one placement and initializes
 * the shared media cache. Host records each listener call in order and marks the calls heard off
 * the main thread. The tests load a single ad and bind it to a host layout, drive the AdChoices
 * badge with touches and looper time, and load through the manager, including a placement the stub
 * has no ads for.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adservice.AdServiceStub;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalveren.ads.AdChoicesView;
import com.jalveren.ads.AdError;
import com.jalveren.ads.NativeAd;
import com.jalveren.ads.NativeAdBase;
import com.jalveren.ads.NativeAdLayout;
import com.jalveren.ads.NativeAdsManager;
import com.jalveren.ads.internal.protocol.AdErrorType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// The job of issue 11: a host loads native ads with their media cached, shows one in its layout, and hears of
// its impression and click; AdChoices expands and collapses; no fill ends in the listener's error.
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    /**
     * Implements both the single-ad listener and the manager's listener, so one instance can serve
     * a NativeAd and a NativeAdsManager, as the no-fill test does.
     */
    static final class Host implements NativeAdHostListener, NativeAdsManager.Listener {
        final List<String> calls = new ArrayList<>();
        /**
         * Each field keeps the last error of its listener kind, so tests can wait for it to become
         * non-null.
         */
        InternalAdError error;
        AdError adError;

        // Heard off the main thread, a call is marked so.
        public void onAdLoaded() { calls.add(onMain("loaded")); }
        public void onMediaDownloaded() { calls.add(onMain("media")); }
        /**
         * Compares the current thread's looper with the main looper. A thread with no looper gets
         * null from myLooper, so its calls are also marked off main.
         */
        static String onMain(String call) { return Looper.myLooper() == Looper.getMainLooper() ? call : call + " off main"; }
        public void onError(InternalAdError error) { this.error = error; calls.add("error"); }
        public void onAdClicked() { calls.add("clicked"); }
        public void onLoggingImpression() { calls.add("impression"); }
        public void onAdsLoaded() { calls.add("ads loaded"); }
        public void onAdError(AdError adError) { this.adError = adError; calls.add("ads error"); }
    }

    AdServiceStub stub;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        stub = AdServiceStub.start();
        AdCacheLoader.init(app);
        // The icon and video bytes end with the ad index, so each ad's media differs. ad(i) points
        // at the matching URLs.
        for (int i = 0; i < 2; i++) {
            stub.media.put("/media/icon" + i + ".png", new byte[]{1, 2, (byte) i});
            stub.media.put("/media/video" + i + ".mp4", new byte[]{4, 5, (byte) i});
        }
        // Only native-1 is given ads. native-2 stays unset, so loads for it end in no fill.
        stub.nativeAds.put("native-1", List.of(ad(0), ad(1)));
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Builds one ad's JSON in the shape the stub serves. Both ads use icon0 as their AdChoices
     * icon.
     */
    JSONObject ad(int i) throws Exception {
        return new JSONObject().put("title", "Title " + i).put("body", "Body " + i).put("call_to_action", "Install")
                .put("icon", new JSONObject().put("url", stub.url("/media/icon" + i + ".png")).put("width", 20).put("height", 20))
                .put("video_url", stub.url("/media/video" + i + ".mp4"))
                .put("ad_choices_text", "AdChoices").put("ad_choices_link_url", "https://example.com/adchoices")
                .put("ad_choices_icon", new JSONObject().put("url", stub.url("/media/icon0.png")).put("width", 20).put("height", 20));
    }

    static boolean cached(String url) throws Exception {
        // Looks in the shared instance set up by AdCacheLoader.init. get only looks up and returns
        // null for a URL that was never fetched.
        return AdCacheLoader.getInstance().get(url) != null;
    }

    @Test
    public void loadsShowsAndTracksANativeAd() throws Exception {
        Host host = new Host();
        NativeAd nativeAd = new NativeAd(app, "native-1");
        nativeAd.setAdListener(host);
        nativeAd.loadAd();
        // Waits until "loaded" is heard. The exact-list check then requires that media was
        // reported first and that both calls came on the main thread, since an "off main" entry
        // would not match.
        BannerLoadTest.idleUntil(() -> host.calls.contains("loaded"));
        assertEquals(List.of("media", "loaded"), host.calls);
        assertTrue(cached(stub.url("/media/icon0.png")) && cached(stub.url("/media/video0.mp4")));

        // The host's layout: title, body, call to action, icon and AdChoices.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdLayout layout = new NativeAdLayout(activity);
        LinearLayout content = new LinearLayout(activity);
        TextView title = new TextView(activity);
        title.setText(nativeAd.getAdvertiserName());
        Button action = new Button(activity);
        action.setText(nativeAd.getAdCallToAction());
        ImageView icon = new ImageView(activity);
        AdChoicesView adChoices = new AdChoicesView(activity, nativeAd, true, layout);
        content.addView(title);
        content.addView(action);
        content.addView(icon);
        content.addView(adChoices);
        layout.addView(content);
        activity.setContentView(layout);
        // Registers the whole layout, with icon as the icon view and only the action button as a
        // clickable view, so the click below reaches onAdClicked.
        nativeAd.registerViewForInteraction(layout, icon, List.of(action));
        assertEquals("Title 0", title.getText().toString());
        // The impression is logged only once the registered layout is showing in the activity.
        BannerLoadTest.idleUntil(() -> host.calls.contains("impression"));

        action.performClick();
        assertEquals("clicked", host.calls.get(host.calls.size() - 1));
        // Unregistered off the main thread, the views are let go on it.
        Thread unregister = new Thread(nativeAd::unregisterView);
        unregister.start();
        unregister.join();
        assertTrue(action.hasOnClickListeners());
        ShadowLooper.idleMainLooper();
        action.performClick();
        assertEquals(1, host.calls.stream().filter("clicked"::equals).count());
    }

    @Test
    public void adChoicesExpandsCollapsesAfterThreeSecondsAndOpensItsLinkWhenExpanded() throws Exception {
        NativeAd nativeAd = new NativeAd(app, "native-1");
        Host host = new Host();
        nativeAd.setAdListener(host);
        // MediaCacheFlag.NONE skips caching, so no media call is heard and the icon is not cached.
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
        BannerLoadTest.idleUntil(() -> host.calls.contains("loaded"));
        assertEquals(List.of("loaded"), host.calls);
        assertFalse(cached(stub.url("/media/icon0.png")));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdChoicesView view = new AdChoicesView(activity, nativeAd, true, null);
        AdChoicesController controller = (AdChoicesController) view.adChoicesViewApi;
        activity.setContentView(view);
        assertFalse(AdChoicesController.isExpanded(controller));
        // The first touch only expands the badge and starts no activity. A second touch while the
        // badge is expanded opens the AdChoices link, passed as the WebNavigator URL extra.
        touch(view);
        assertTrue(AdChoicesController.isExpanded(controller));
        assertNull(shadowOf(app).getNextStartedActivity());
        touch(view);
        assertEquals("https://example.com/adchoices", shadowOf(app).getNextStartedActivity().getStringExtra(WebNavigator.EXTRA_URL));
        // The expand animation ends, the badge stays expanded for 3 s, then it collapses.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(AdChoicesController.isExpanded(controller));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertFalse(AdChoicesController.isExpanded(controller));
    }

    static void touch(View view) {
        // Sends only a down event, at 0,0 with zero times; no up event follows.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void managerLoadsAllTheAdsAndNoFillEndsInTheError() throws Exception {
        Host host = new Host();
        // Asks for 2 ads, the number the stub serves for native-1; nextNativeAd then hands them
        // out in served order.
        NativeAdsManager manager = new NativeAdsManager(app, "native-1", 2);
        manager.setListener(host);
        manager.loadAds();
        BannerLoadTest.idleUntil(() -> host.calls.contains("ads loaded"));
        assertTrue(manager.isLoaded());
        assertEquals(2, manager.getUniqueNativeAdCount());
        assertTrue(cached(stub.url("/media/icon1.png")) && cached(stub.url("/media/video1.mp4")));
        assertEquals("Body 0", manager.nextNativeAd().getAdBodyText());
        assertEquals("Body 1", manager.nextNativeAd().getAdBodyText());

        Host noFill = new Host();
        // No fill is checked two ways: through the manager's AdError, compared by error code, and
        // through a single NativeAd's internal error, compared by type.
        NativeAdsManager empty = new NativeAdsManager(app, "native-2", 2);
        empty.setListener(noFill);
        empty.loadAds();
        BannerLoadTest.idleUntil(() -> noFill.adError != null);
        assertEquals(AdErrorType.NO_FILL.getErrorCode(), noFill.adError.getErrorCode());

        NativeAd single = new NativeAd(app, "native-2");
        // The same Host also listens to the NativeAd, whose failure arrives in error rather than
        // adError.
        single.setAdListener(noFill);
        single.loadAd();
        BannerLoadTest.idleUntil(() -> noFill.error != null);
        assertEquals(AdErrorType.NO_FILL, noFill.error.getErrorType());
    }
}
