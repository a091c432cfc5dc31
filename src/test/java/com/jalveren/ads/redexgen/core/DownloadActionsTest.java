/*
 * Tests of DownloadManager running progressive download actions against the stub service, with an
 * AdCacheLoader cache and an action file. The listener in start records every DownloadChange and,
 * on each onDownloadsChanged, the number of tasks. awaitFinished polls those records while pumping
 * the main looper, so the tests can check which actions ended in which state. The cases are:
 * actions stored in the file before start are loaded and run, a removal after a download clears it
 * from the cache, and a file whose actions the deserializer cannot read yields no tasks.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adservice.AdServiceStub;
import android.net.Uri;

import com.jalveren.ads.internal.exoplayer2.offline.DownloadAction;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadActionsTest {
    /**
     * Reads only actions of type "progressive" at version 0; other types in the action file are
     * not loaded.
     */
    private static final DownloadAction.Deserializer PROGRESSIVE = new DownloadAction.Deserializer("progressive", 0);
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Written by the listener and read by awaitFinished's stream and by the assertions.
     */
    private final List<DownloadChange> changes = new CopyOnWriteArrayList<>();
    private final List<Integer> loaded = new CopyOnWriteArrayList<>();
    private AdServiceStub stub;
    private AdCacheLoader cache;
    private File actions;

    @Before
    public void setUp() throws Exception {
        stub = AdServiceStub.start();
        // Only a.mp4 is served, as two bytes, so an action for missing.mp4 must fail.
        stub.media.put("/media/a.mp4", new byte[]{1, 2});
        cache = new AdCacheLoader(folder.newFolder("media"), new CacheOptionsBuilder().setMaxEntries(10).build());
        // The path of the action file the manager reads at start and rewrites as actions finish.
        actions = new File(folder.getRoot(), "actions");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private DownloadAction action(String path, boolean remove) {
        // Type and version match PROGRESSIVE so that the action can be stored and read back.
        return new DownloadAction("progressive", 0, Uri.parse(stub.url(path)), remove);
    }

    private DownloadManager start() {
        DownloadManager manager = new DownloadManager(cache, actions, PROGRESSIVE);
        manager.addListener(new DownloadListener() {
            public void onDownloadChanged(DownloadManager m, DownloadChange change) {
                changes.add(change);
            }

            public void onDownloadsChanged(DownloadManager m) {
                // Each entry is the task count at one onDownloadsChanged call, so List.of(2) means
                // a single call that saw two tasks.
                loaded.add(m.tasks.size());
            }

            public void onManagerInitialized(DownloadManager m) {
            }
        });
        return manager;
    }

    private void awaitFinished(int count) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Counts changes whose state lies from 2 to 4 as ended. Example: awaitFinished(2) returns
        // after two such changes or after 10 s, whichever comes first; the deadline fails nothing
        // by itself, and the assertions that follow catch a miss.
        while (changes.stream().filter(c -> c.state >= 2 && c.state <= 4).count() < count && System.currentTimeMillis() < end) {
            // Runs the listener callbacks posted to the main looper, which otherwise would never
            // reach the lists.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Waiting on an empty task on the IO executor lets work queued there before it finish.
        AdExecutors.ioExecutor.submit(() -> null).get();
    }

    @Test
    public void storedActionsAreLoadedAndRun() throws Exception {
        // One served and one missing file: one action completes and the other fails with
        // DataAccessException.
        new ActionFile(actions).store(action("/media/a.mp4", false), action("/media/missing.mp4", false));
        start();
        awaitFinished(2);
        assertEquals(List.of(2), loaded);
        assertNotNull(cache.get(stub.url("/media/a.mp4")));
        DownloadChange failed = changes.stream().filter(c -> c.state == 4).findFirst().get();
        assertEquals(Uri.parse(stub.url("/media/missing.mp4")), failed.action.uri);
        assertTrue(failed.error instanceof DataAccessException);
        // Finished actions leave the action file.
        assertEquals(0, new ActionFile(actions).load(PROGRESSIVE).length);
    }

    @Test
    public void removalCancelsEarlierDownloadAndDeletesFile() throws Exception {
        DownloadManager manager = start();
        // A count of 0 returns at once after the IO barrier; the idle then lets the manager finish
        // loading its empty file before new actions arrive.
        awaitFinished(0);
        ShadowLooper.idleMainLooper();
        manager.handleAction(action("/media/a.mp4", false));
        manager.handleAction(action("/media/a.mp4", true));
        awaitFinished(2);
        // The last change seen for the download action has state 3 once the removal overtakes it,
        // and the file is gone from the cache.
        assertEquals(3, changes.stream().filter(c -> !c.action.isRemoveAction).reduce((first, last) -> last).get().state);
        assertNull(cache.get(stub.url("/media/a.mp4")));
    }

    @Test
    public void unreadableActionFileLoadsNoActions() throws Exception {
        // A "dash" action cannot be read by PROGRESSIVE, so loading yields nothing and the manager
        // reports zero tasks.
        new ActionFile(actions).store(new DownloadAction("dash", 0, Uri.parse("http://x/a"), false));
        start();
        awaitFinished(0);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(0), loaded);
    }
}
