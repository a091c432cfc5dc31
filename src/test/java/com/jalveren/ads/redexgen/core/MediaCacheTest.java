/*
 * Checks the disk media cache against a local ad service stub. setUp serves three small files and
 * builds a cache in a temporary folder that holds at most two entries, and each test fetches
 * through it. One test checks that a fetched file is named by the cache file namer, is found again
 * by URL, holds the served bytes and is not downloaded a second time. The other checks that a full
 * cache evicts the file with the oldest modification time.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adservice.AdServiceStub;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AdServiceStub stub;
    private AdCacheLoader cache;

    @Before
    public void setUp() throws Exception {
        stub = AdServiceStub.start();
        stub.media.put("/media/a.png", new byte[]{1, 2, 3});
        stub.media.put("/media/b.mp4", new byte[]{4, 5});
        stub.media.put("/media/c.png", new byte[]{6});
        // The limit of two entries is what makes the third fetch in oldestGoesFirstWhenFull evict
        // a file. The TemporaryFolder rule removes the media directory after each test.
        cache = new AdCacheLoader(new File(folder.getRoot(), "media"), new CacheOptionsBuilder().setMaxEntries(2).build());
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void fetchedImageAndVideoAreFoundByName() throws Exception {
        File image = cache.fetch(stub.url("/media/a.png"));
        File video = cache.fetch(stub.url("/media/b.mp4"));
        assertEquals(new CacheFileNamer().getCacheFileName(stub.url("/media/a.png")), image.getName());
        assertEquals(image, cache.get(stub.url("/media/a.png")));
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(cache.get(stub.url("/media/b.mp4")).toPath()));
        // A second fetch is served from the disk.
        int served = stub.requests.size();
        cache.fetch(stub.url("/media/b.mp4"));
        assertEquals(served, stub.requests.size());
        // c.png was never fetched, so get finds nothing and returns null; it does not download.
        assertNull(cache.get(stub.url("/media/c.png")));
    }

    @Test
    public void oldestGoesFirstWhenFull() throws Exception {
        File a = cache.fetch(stub.url("/media/a.png"));
        File b = cache.fetch(stub.url("/media/b.mp4"));
        // The modification times are set after both fetches, so b (1000) is older than a (2000)
        // whatever order the fetches ran in. Fetching c then exceeds two entries and must evict b.
        b.setLastModified(1000L);
        a.setLastModified(2000L);
        cache.fetch(stub.url("/media/c.png"));
        assertFalse(b.exists());
        assertTrue(a.exists());
    }
}
