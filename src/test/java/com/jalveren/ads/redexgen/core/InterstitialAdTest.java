/*
 * Tests of the interstitial flow. InterstitialAdController loads a placement from the stub's
 * /sdk/ads, and showAd starts AdHost, whose FullscreenAdView holds the close button and back until
 * a countdown ends. The Activity's events go out as local broadcasts whose action is an event name
 * followed by the ad id; the ad's receiver relays the click to the app's listener. AppListener
 * logs each callback as a string, so tests compare both which calls came and in what order. Other
 * cases show before load, a host built straight from an Intent, the standard template and a
 * playable ad whose content must be cached.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adservice.AdServiceStub;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;

import com.jalveren.ads.Ad;
import com.jalveren.ads.AdError;
import com.jalveren.ads.InterstitialAdExtendedListener;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

// The job of issue 9: an app loads an interstitial from the ad service, shows it full screen in the SDK's
// Activity, which counts down to its close button, and hears each event; show before load and load while
// showing end in errors.
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    /**
     * Records callbacks in arrival order; an error appears as "error " followed by its code.
     */
    static class AppListener implements InterstitialAdExtendedListener {
        final List<String> calls = new ArrayList<>();

        public void onError(Ad ad, AdError error) {
            calls.add("error " + error.getErrorCode());
        }

        public void onAdLoaded(Ad ad) {
            calls.add("loaded");
        }

        public void onAdClicked(Ad ad) {
            calls.add("clicked");
        }

        public void onLoggingImpression(Ad ad) {
            calls.add("impression");
        }

        public void onInterstitialDisplayed(Ad ad) {
            calls.add("displayed");
        }

        public void onInterstitialDismissed(Ad ad) {
            calls.add("dismissed");
        }

        public void onInterstitialActivityDestroyed() {
            calls.add("destroyed");
        }
    }

    static InterstitialAdController controller(AppListener listener) {
        // A controller for placement-1 on the application context; the status callback does
        // nothing.
        return new InterstitialAdController(new InterstitialAdConfig(
                new AdContext(RuntimeEnvironment.getApplication()), "placement-1", listener), status -> { }, "unique-1");
    }

    /**
     * Real PNG bytes of a 4×4 bitmap, so the image the stub serves can be decoded.
     */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void loadsShowsCountsDownAndClosesAnInterstitial() throws Exception {
        AdServiceStub stub = AdServiceStub.start();
        stub.media.put("/media/ad.png", png());
        // With countdown_seconds 2, close is still off after the first idled second and on after
        // the second.
        stub.interstitials.put("placement-1", new JSONObject().put("image_url", stub.url("/media/ad.png"))
                .put("width", 4).put("height", 4).put("countdown_seconds", 2));
        try {
            AppListener listener = new AppListener();
            InterstitialAdController controller = controller(listener);
            controller.loadAd(null, null);
            BannerLoadTest.idleUntil(controller::isAdReady);
            // The load request's body names the placement.
            assertTrue(stub.find("/sdk/ads").body.contains("placement_id=placement-1"));
            assertEquals(List.of("loaded"), listener.calls);

            // The Activity's broadcasts, as the ad's receiver gets them.
            String adId = controller.interstitialAd.getAd().getAdId();
            List<String> sent = new ArrayList<>();
            String[] names = {HostEventBus.DISPLAYED, HostEventBus.IMPRESSION, HostEventBus.CLICKED,
                    HostEventBus.DISMISSED, HostEventBus.DESTROYED};
            // One action per event name plus this ad's id, so the receiver hears only this ad's
            // events.
            IntentFilter filter = new IntentFilter();
            for (String name : names) {
                filter.addAction(name + adId);
            }
            Application app = RuntimeEnvironment.getApplication();
            LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    sent.add(intent.getAction());
                }
            }, filter);

            // Once shown, the ad no longer counts as ready.
            assertTrue(controller.showAd());
            assertFalse(controller.isAdReady());
            Intent intent = shadowOf(app).getNextStartedActivity();
            // Builds the host from the Intent that showAd started.
            ActivityController<AdHost> activity = Robolectric.buildActivity(AdHost.class, intent).setup();
            AdHost host = activity.get();
            FullscreenAdView view = (FullscreenAdView) host.view;
            assertTrue(view.isAttachedToWindow() && view.adContent.getParent() == view);

            // The close button waits for the countdown, and back does nothing until then.
            assertFalse(view.toolbar.closeButton.isCloseEnabled());
            host.onBackPressed();
            assertFalse(host.isFinishing());
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            assertFalse(view.toolbar.closeButton.isCloseEnabled());
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            assertTrue(view.toolbar.closeButton.isCloseEnabled());

            // Waits for the media before clicking; the broadcasts must then arrive as displayed,
            // impression, clicked, dismissed and destroyed, in that order.
            BannerLoadTest.idleUntil(() -> view.mediaLoaded.get());
            view.adContent.performClick();
            view.toolbar.closeButton.performClick();
            assertTrue(host.isFinishing());
            // Destroying the Activity sends the last event; LocalBroadcastManager delivers through
            // the main looper, so it is idled before the check.
            activity.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
            List<String> expected = new ArrayList<>();
            for (String name : names) {
                expected.add(name + adId);
            }
            assertEquals(expected, sent);
            // The click reaches the app's listener through the ad's receiver.
            assertEquals(List.of("loaded", "clicked"), listener.calls);

            // A load while the ad shows is refused.
            controller.loadAd(null, null);
            // The refusal arrives as the third call, an error with code 1002.
            assertEquals("error 1002", listener.calls.get(2));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void showBeforeLoadIsAnError() {
        AppListener listener = new AppListener();
        // showAd returns false and reports the show-before-load error code.
        assertFalse(controller(listener).showAd());
        assertEquals(List.of("error " + AdError.SHOW_CALLED_BEFORE_LOAD_ERROR.getErrorCode()), listener.calls);
    }

    @Test
    public void backClosesOnlyOnceTheCountdownHasEnded() throws Exception {
        // A host built straight from an Intent with an ad id and data, with no load; with a 3 s
        // countdown, back is ignored after 2 s and finishes the host once the third second has
        // passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdHost.class)
                .putExtra(AdHost.EXTRA_AD_ID, "ad-1")
                .putExtra(AdHost.EXTRA_AD_DATA, new JSONObject().put("countdown_seconds", 3).toString());
        AdHost host = Robolectric.buildActivity(AdHost.class, intent).setup().get();
        FullscreenAdView view = (FullscreenAdView) host.view;
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        host.onBackPressed();
        assertFalse(host.isFinishing());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(FullscreenAdView.getCloseEnabled(view).get());
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aStandardTemplateLaysTheAdOutWithACallToActionThatClicks() throws Exception {
        // The STANDARD template makes the content a StandardAdView, with the CTA text taken from
        // cta_text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdHost.class)
                .putExtra(AdHost.EXTRA_AD_ID, "ad-2")
                .putExtra(AdHost.EXTRA_AD_DATA, new JSONObject().put("template", ContentFactory.STANDARD)
                        .put("title", "title").put("cta_text", "cta").toString());
        List<String> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                sent.add(received.getAction());
            }
        }, new IntentFilter(HostEventBus.CLICKED + "ad-2"));
        AdHost host = Robolectric.buildActivity(AdHost.class, intent).setup().get();
        StandardAdView content = (StandardAdView) ((FullscreenAdView) host.view).adContent;
        assertEquals("cta", content.getCtaButton().getText().toString());
        assertTrue(content.getMediaContainer().getParent() == content);
        // A click on the CTA must broadcast exactly one CLICKED event for ad-2.
        content.getCtaButton().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(HostEventBus.CLICKED + "ad-2"), sent);
    }

    // A playable interstitial is loaded once its playable content is cached; the host hears of it on the main
    // thread, where what its listener throws is reported and goes no further.
    @Test
    public void aPlayableInterstitialLoadsOnceItsContentIsCached() throws Exception {
        AdServiceStub stub = AdServiceStub.start();
        // Sets up the cache that the playable content is written to.
        AdCacheLoader.init(RuntimeEnvironment.getApplication());
        stub.media.put("/media/ad.png", png());
        stub.media.put("/media/play.html", "<html></html>".getBytes());
        // cache_type "content" asks for the playable page itself to be fetched before the ad
        // counts as loaded.
        stub.interstitials.put("placement-1", new JSONObject().put("image_url", stub.url("/media/ad.png"))
                .put("playable", new JSONObject().put("url", stub.url("/media/play.html")).put("cache_type", "content")
                        .put("image_url", stub.url("/media/ad.png"))));
        try {
            AppListener listener = new AppListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    // Records the call, then throws from the host's callback to check that the SDK
                    // contains it.
                    throw new IllegalStateException("host");
                }
            };
            InterstitialAdController controller = controller(listener);
            controller.loadAd(null, null);
            BannerLoadTest.idleUntil(() -> !listener.calls.isEmpty());
            assertEquals(List.of("loaded"), listener.calls);
            // The stub saw a request for the playable page, so its content was fetched during the
            // load.
            assertTrue(stub.find("/media/play.html") != null);
            // Runs the remaining posted work; the test passes only if the listener's exception
            // does not escape the looper.
            ShadowLooper.idleMainLooper();
        } finally {
            stub.stop();
        }
    }
}
