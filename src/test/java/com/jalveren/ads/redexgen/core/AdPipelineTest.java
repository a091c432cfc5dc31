/*
 * Checks how the request pipeline turns the server's answer into what the host hears, without any
 * network. answered builds a BANNER AdLoader for placement-3, fills the request manager by hand
 * and feeds a status code and body straight into an AdLoadCallback. It then idles the main looper
 * so the listener runs. errorOf reduces that to the error type the host received. The tests cover
 * an ads answer with no placement, a server error object on 200 and 400, non-JSON on 200 versus
 * 500, the event_loader setting turned off, and a banner with empty markup being skipped.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.jalveren.ads.internal.protocol.AdErrorType;
import com.jalveren.ads.internal.protocol.AdPlacementType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// The ad request pipeline's branches, from the ad server's answer (AdLoadCallback) to the host's listener.
@RunWith(RobolectricTestRunner.class)
public class AdPipelineTest {
    static AdLoader answered(BannerLoadTest.Host host, int code, String body) {
        AdLoader loader = new AdLoader(new AdContext(RuntimeEnvironment.getApplication()),
                new AdRequestConfig("placement-3", AdPlacement.DEFAULT, AdPlacementType.BANNER, AdViewSize.BANNER_320_50, 1));
        loader.setListener(host);
        AdRequestManager manager = loader.requestManager;
        // requestInfo and the loading flag are set by hand because loadAd is never called here.
        manager.requestInfo = loader.config.toAdRequest(loader.controller, new BidPayload(), null);
        manager.loading = true;
        AdLoadCallback callback = new AdLoadCallback(manager, 0L);
        // Code 200 is treated as a success and goes to onResponse. Any other code is wrapped in a
        // NetworkException and goes to onError, so the same body can be tried on both paths.
        if (code == 200) {
            callback.onResponse(new AdHttpResponse(code, body));
        } else {
            callback.onError(new NetworkException(new AdHttpResponse(code, body)));
        }
        ShadowLooper.idleMainLooper();
        return loader;
    }

    static AdErrorType errorOf(int code, String body) {
        BannerLoadTest.Host host = new BannerLoadTest.Host();
        answered(host, code, body);
        return host.error.getErrorType();
    }

    @Test
    public void anAnswerWithoutASlotIsNoAdPlacement() {
        assertEquals(AdErrorType.NO_AD_PLACEMENT, errorOf(200, "{\"type\":\"ads\"}"));
    }

    @Test
    public void theServersErrorAnswerReachesTheHostWithItsCodeAndMessage() {
        String answer = "{\"type\":\"error\",\"error\":{\"code\":2001,\"message\":\"placement disabled\"}}";
        for (int code : new int[]{200, 400}) {
            BannerLoadTest.Host host = new BannerLoadTest.Host();
            answered(host, code, answer);
            // Both status codes give the same error type, and the server's own message is passed
            // through unchanged.
            assertEquals(AdErrorType.CACHE_FAILURE_ERROR, host.error.getErrorType());
            assertEquals("placement disabled", host.error.getMessage());
        }
    }

    @Test
    public void badJsonIsAnErrorOnSuccessAndANetworkErrorOnFailure() {
        // The same non-JSON body gives a different error type depending only on the status code.
        assertEquals(AdErrorType.ERROR_MESSAGE, errorOf(200, "<html>"));
        assertEquals(AdErrorType.NETWORK_ERROR, errorOf(500, "<html>"));
    }

    @Test
    public void withTheEventSessionTurnedOffAnErrorStillReachesTheHost() {
        SdkSettings.get(RuntimeEnvironment.getApplication()).saveConfigValue("{\"event_loader\":false}");
        try {
            assertEquals(AdErrorType.NO_AD_PLACEMENT, errorOf(200, "{\"type\":\"ads\"}"));
        } finally {
            // Settings are restored to an empty object in finally, so the change cannot leak into
            // other tests even when the assertion fails.
            SdkSettings.get(RuntimeEnvironment.getApplication()).saveConfigValue("{}");
        }
    }

    @Test
    public void aBannerWithoutCreativeGivesWayToTheSlotsNextAd() {
        String ads = "[{\"adType\":\"banner\",\"id\":\"a\",\"data\":{\"id\":\"a\",\"markup\":\"\"}},"
                + "{\"adType\":\"banner\",\"id\":\"b\",\"data\":{\"id\":\"b\",\"markup\":\"<p>b</p>\"}}]";
        BannerLoadTest.Host host = new BannerLoadTest.Host();
        AdLoader loader = answered(host, 200, "{\"type\":\"ads\",\"placement\":{\"definition\":{},\"ads\":" + ads + "}}");
        // Ad a has empty markup, so the loader moves on to b and loads b's markup, and the host
        // gets no error.
        assertEquals("b", loader.primaryBanner.getAdId());
        assertEquals("<p>b</p>", shadowOf(loader.primaryBanner.webView).getLastLoadDataWithBaseURL().data);
        assertNull(host.error);
    }
}
