/*
 * Runs a banner load end to end against the local ad service stub. loadBanner builds a BANNER
 * 320x50 AdLoader for a placement, attaches a Host and calls loadAd. idleUntil pumps the main
 * looper until a condition holds. The test registers HTML for placement-1 only. It checks the
 * request, the HTML loaded into the banner's AdWebView, and that nothing is reported before the
 * page finishes. It then drives the WebViewClient by hand for page finish and a link click.
 * Finally it loads placement-2, which has no banner, and expects a single NO_FILL error.
 * AdPipelineTest reuses Host.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adservice.AdServiceStub;

import android.webkit.WebViewClient;

import com.jalveren.ads.internal.protocol.AdErrorType;
import com.jalveren.ads.internal.protocol.AdPlacementType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

// The job of issue 7: a host loads a banner for a placement from the ad service and gets it rendered,
// or gets an error when the placement has no fill.
@RunWith(RobolectricTestRunner.class)
public class BannerLoadTest {
    // The host's listener: what the loader told it, in order.
    static final class Host extends InstreamVideoListenerBase {
        /**
         * Each callback appends one entry to calls, so tests compare the whole ordered sequence.
         * notifyError also keeps the last error it received.
         */
        final List<String> calls = new ArrayList<>();
        InternalAdError error;

        @Override
        public void notifyLoaded() {
            calls.add("loaded");
        }

        @Override
        public void notifySelected(AdEvent ad) {
            // The entry includes the placement type, which gives rendered BANNER for this loader.
            calls.add("rendered " + ad.getPlacementType());
        }

        @Override
        public void notifyClicked() {
            calls.add("clicked");
        }

        @Override
        public void notifyError(InternalAdError error) {
            this.error = error;
            calls.add("error");
        }
    }

    static AdLoader loadBanner(String placementId, Host host) {
        AdLoader loader = new AdLoader(new AdContext(RuntimeEnvironment.getApplication()),
                new AdRequestConfig(placementId, AdPlacement.DEFAULT, AdPlacementType.BANNER, AdViewSize.BANNER_320_50, 1));
        loader.setListener(host);
        loader.loadAd(new BidPayload(), null);
        return loader;
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The loop allows up to 500 rounds of 20 ms, about 10 seconds, and stops early once the
        // condition holds. The final assertTrue fails the test if the condition never became true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loadsRendersAndClicksABannerAndReportsNoFill() throws Exception {
        AdServiceStub stub = AdServiceStub.start();
        stub.banners.put("placement-1", "<html><a href='https://example.com/landing'>ad</a></html>");
        try {
            Host host = new Host();
            AdLoader loader = loadBanner("placement-1", host);
            idleUntil(() -> loader.primaryBanner != null && loader.primaryBanner.webView != null);
            assertTrue(stub.find("/sdk/ads").body.contains("placement_id=placement-1"));
            AdWebView webView = loader.primaryBanner.webView;
            ShadowWebView web = shadowOf(webView);
            assertEquals(stub.banners.get("placement-1"), web.getLastLoadDataWithBaseURL().data);
            // The host hears nothing while the page is only loading.
            assertEquals(new ArrayList<>(), host.calls);

            WebViewClient client = web.getWebViewClient();
            // Finishing the page is what reports loaded and then rendered, and it makes the web
            // view the loader's view.
            client.onPageFinished(webView, null);
            assertEquals(List.of("loaded", "rendered BANNER"), host.calls);
            assertSame(webView, loader.view);

            // Overriding a link load counts as a click and opens the URL as an activity's data
            // string.
            client.shouldOverrideUrlLoading(webView, "https://example.com/landing");
            assertEquals("clicked", host.calls.get(2));
            assertEquals("https://example.com/landing",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

            Host noFill = new Host();
            loadBanner("placement-2", noFill);
            idleUntil(() -> noFill.error != null);
            assertEquals(AdErrorType.NO_FILL, noFill.error.getErrorType());
            assertEquals(List.of("error"), noFill.calls);
        } finally {
            // The stub is stopped in finally so its port is released even when an assertion fails.
            stub.stop();
        }
    }
}
