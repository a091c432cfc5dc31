/*
 * Checks that ad assets listed in the config are prefetched. One test serves two media files from
 * a local ad service stub and places their list in the stub's tracker config. It then waits until
 * SDK initialisation has requested both files and the video is in the cache. The other test calls
 * parseAssets directly on hand-built configs to see which asset lists survive.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import adservice.AdServiceStub;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefetchTest {
    /**
     * Builds one entry of the asset list. Its two keys come from PrefetchAsset.decodeString rather
     * than literals, so they follow whatever names that class decodes.
     */
    private static JSONObject asset(String type, String url) throws Exception {
        return new JSONObject().put(PrefetchAsset.decodeString(3, 4, 12), type).put(PrefetchAsset.decodeString(0, 3, 61), url);
    }

    @Test
    public void configWithTwoAssetsPrefetchesBothAtInit() throws Exception {
        AdServiceStub stub = AdServiceStub.start();
        try {
            stub.media.put("/media/a.png", new byte[]{1});
            stub.media.put("/media/b.mp4", new byte[]{2});
            stub.trackerParts.put(TrackerTypes.PREFETCH_ASSETS.getKey(), new JSONObject().put(PrefetchManager.decodeString(0, 6, 46),
                    new JSONArray().put(asset("image", stub.url("/media/a.png"))).put(asset("video", stub.url("/media/b.mp4")))));
            AdContext context = new AdContext(RuntimeEnvironment.getApplication());
            AdsInitializer.initWithWrapper(context, null, null, 1);
            // Prefetching happens off the test thread, so the test polls the stub every 20 ms for
            // up to 20 s. If the deadline passes before both paths are requested, the asserts
            // below fail.
            long end = System.currentTimeMillis() + 20000;
            while ((stub.find("/media/a.png") == null || stub.find("/media/b.mp4") == null) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertNotNull(stub.find("/media/a.png"));
            assertNotNull(stub.find("/media/b.mp4"));
            // Waiting on an empty task submitted to the background executor gives the prefetch
            // work queued there its turn before the cache is checked.
            AdExecutors.backgroundExecutor.submit(() -> null).get();
            assertNotNull(AdCacheLoader.getInstance().get(stub.url("/media/b.mp4")));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void assetsWithUnknownTypeOrNotAListAreDropped() throws Exception {
        // A list whose only asset has the type "sound" leaves nothing, and parseAssets answers
        // null rather than an empty list. A config with no list key also gives null.
        JSONObject config = new JSONObject().put(PrefetchManager.decodeString(0, 6, 46), new JSONArray().put(asset("sound", "http://x/a")));
        assertNull(PrefetchManager.parseAssets(config));
        assertNull(PrefetchManager.parseAssets(new JSONObject()));
        // Of these two entries with the same URL, one with its type in upper case, only one
        // survives parsing.
        config.put(PrefetchManager.decodeString(0, 6, 46), new JSONArray().put(asset("IMAGE", "http://x/a")).put(asset("image", "http://x/a")));
        assertEquals(1, PrefetchManager.parseAssets(config).size());
    }
}
