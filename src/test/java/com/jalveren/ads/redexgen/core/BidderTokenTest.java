/*
 * Covers the bidder-token side of init. setUp saves the SDK settings and starts the ad service
 * stub. tearDown stops the stub and restores both the settings and ConfigProvider.latest, which
 * the tracker test overwrites. The first test sets the stub's settings and server-code answers,
 * calls fetchBidderToken with a bundle naming one adapter, and then inspects the request posted to
 * /sdk/bidder_token along with what was saved afterwards. The second feeds a tracker config under
 * RemoteConfigChecker's key and checks that the token provider is readied on the first config
 * only.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adservice.AdServiceStub;

import android.net.Uri;
import android.os.Bundle;

import com.jalveren.ads.internal.dynamicloading.DynamicLoaderImpl;
import com.jalveren.ads.internal.settings.MultithreadedBundleWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Bidding at init: the bidder-token fetch against the ad service's stand-in, and the tracker's config
// that readies the bidder-token provider.
@RunWith(RobolectricTestRunner.class)
public class BidderTokenTest {
    private final AdContext context = new AdContext(RuntimeEnvironment.getApplication());
    private final JSONObject signalConfig = ConfigProvider.latest.get();
    private String settings;
    private AdServiceStub stub;

    @Before
    public void setUp() throws Exception {
        settings = SdkSettings.get(context).getValue();
        stub = AdServiceStub.start();
    }

    @After
    public void tearDown() {
        stub.stop();
        SdkSettings.get(context).saveConfigValue(settings);
        ConfigProvider.latest.set(signalConfig);
    }

    @Test
    public void fetchPostsTheTokenSignalsAndListAndKeepsTheAnswer() throws Exception {
        stub.sdkSettings = "{\"tracking\":true}";
        stub.serverCodes.put("unit-1", "19").put("unit-2", "99");
        Bundle bundle = new Bundle();
        // The bundle carries a list with one adapter name, which the test later expects in the
        // posted request.
        bundle.putStringArrayList(BidderTokenFetcher.decode(0, 14, 45), new ArrayList<>(Arrays.asList("adapter-1")));

        BidderTokenFetcher.fetchBidderToken(context, new MultithreadedBundleWrapper(bundle));

        // The body is form-encoded, so a leading question mark lets Uri.parse read its fields as
        // query parameters. One field holds JSON with a nested object containing what was sent.
        JSONObject sent = new JSONObject(Uri.parse("?" + stub.find("/sdk/bidder_token").body)
                .getQueryParameter(BidderTokenFetcher.decode(126, 7, 87)))
                .getJSONObject(BidderTokenFetcher.decode(166, 7, 33));
        assertEquals(DeviceInfo3.buildSignalsJson(context), sent.getString(BidderTokenFetcher.decode(133, 12, 91)));
        assertEquals("adapter-1", sent.getJSONArray(BidderTokenFetcher.decode(113, 13, 72)).getString(0));
        Map<String, String> signals = SignalManager.getInstance().createSignalSource(context, true).getSignals();
        assertFalse(signals.isEmpty());
        // Every key of a freshly built signal source must appear in the sent object, and the
        // source must not be empty, so this check cannot pass vacuously.
        assertTrue(signals.keySet().stream().allMatch(sent::has));
        assertEquals(stub.sdkSettings, SdkSettings.get(context).getValue());
        // The stub answered 19 for unit-1 and 99 for unit-2, and these map to 1 and 0. unit-3,
        // which got no answer, also gives 0.
        assertEquals(Integer.valueOf(1), BidderTokenFetcher.getMappedCode("unit-1"));
        assertEquals(Integer.valueOf(0), BidderTokenFetcher.getMappedCode("unit-2"));
        assertEquals(Integer.valueOf(0), BidderTokenFetcher.getMappedCode("unit-3"));
    }

    @Test
    public void trackerConfigIsAppliedAndReadiesTheTokenProviderOnce() throws Exception {
        BidderTokenProvider provider = DynamicLoaderImpl.getBidderTokenProviderApi();
        // The provider flag and RemoteConfigChecker.notified are reset first, so a value left by
        // an earlier test cannot make the checks below pass.
        provider.ready = false;
        RemoteConfigChecker.notified = false;
        String key = RemoteConfigChecker.decodeString(0, 9, 66);
        stub.trackerParts.put(TrackerTypes.CONFIG.getKey(), new JSONObject().put(key, "{\"step\":1}"));
        TrackerConfig tracker = AdManager.createAdRequest(context, HttpClientFactory.create(context));
        AdManager.startBidding(context, tracker);
        // startBidding alone does not ready the provider. It becomes ready only once
        // tracker.request delivers the config.
        assertFalse(provider.ready);

        tracker.request();
        assertTrue(provider.ready);
        assertEquals(1, ConfigProvider.latest.get().getInt("step"));

        // A later config is applied, but the provider is told only once.
        provider.ready = false;
        tracker.getTracker(TrackerTypes.CONFIG).update(new JSONObject().put(key, "{\"step\":2}"));
        assertEquals(2, ConfigProvider.latest.get().getInt("step"));
        assertFalse(provider.ready);
    }
}
