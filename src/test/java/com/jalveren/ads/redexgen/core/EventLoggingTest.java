/*
 * Tests of the event pipeline: EventLogger4 stores events in DownloadDatabase, and
 * EventBatchSender posts batches to the stub at PATH, deleting them from the store only when the
 * post succeeds. initialisedSdk keeps a stub up only for init and stops it before returning, so
 * later sends fail until a test starts a new stub. sendNow forces a send through the sender's
 * onStop, and awaitStored polls the store's count. Other tests cover the store's token and
 * realtime rules, reports queued before a sender exists, strict mode, and the session log's chain
 * of writers.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import adservice.AdServiceStub;

import com.jalveren.ads.AudienceNetworkAds;

import android.util.Pair;

import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// The job of issue 5: an initialised SDK records ad events and an error, keeps them in its store
// while the event endpoint is down, and sends them once it answers, which empties the store.
@RunWith(RobolectricTestRunner.class)
public class EventLoggingTest {
    /**
     * The stub lives only during init; it is stopped in finally, so the returned context's
     * endpoint is down.
     */
    static AdContext initialisedSdk() throws Exception {
        AdServiceStub stub = AdServiceStub.start();
        try {
            // Capacity 1 is enough for the single init result; poll yields null after 20 s, which
            // would fail the assertion with a NullPointerException.
            BlockingQueue<AudienceNetworkAds.InitResult> result = new ArrayBlockingQueue<>(1);
            AdContext context = new AdContext(RuntimeEnvironment.getApplication());
            AdsInitializer.initWithWrapper(context, null, result::add, 1);
            assertTrue(result.poll(20, TimeUnit.SECONDS).isSuccess());
            // Flushes what init logged while the stub still answers, so the store starts as close
            // to empty as possible.
            sendNow(context);
            // A report made during init (e.g. by the bidder token's signals) is stored from the SDK's pool:
            // it lands before the caller counts the store.
            ThreadPoolExecutor pool = (ThreadPoolExecutor) AdExecutors.executor;
            // Waits at most 200 × 50 ms = 10 s for the pool to go idle.
            for (int i = 0; i < 200 && pool.getActiveCount() > 0; i++) {
                Thread.sleep(50);
            }
            // Barrier behind any write still queued on the store's executor.
            DatabaseQueries.executor.submit(() -> { }).get();
            return context;
        } finally {
            stub.stop();
        }
    }

    static DownloadDatabase store(AdContext context) {
        // The logger's transport is the store; the cast depends on the SDK having been initialised
        // with it.
        return (DownloadDatabase) ((EventLogger4) context.getEventLogger()).transport;
    }

    static void sendNow(AdContext context) throws Exception {
        // onStop triggers a send, and the empty task on the sender's executor waits for it.
        EventLogger4.getSender((EventLogger4) context.getEventLogger()).onStop();
        EventBatchSender.executor.submit(() -> { }).get();
    }

    static void awaitStored(DownloadDatabase store, int count) throws Exception {
        // Polls for up to 10 s, passes the store's barrier, then demands the exact count, so extra
        // records fail too.
        for (int i = 0; i < 200 && store.queryCount() < count; i++) {
            Thread.sleep(50);
        }
        DatabaseQueries.executor.submit(() -> { }).get();
        assertEquals(count, store.queryCount());
    }

    /**
     * Passes its arguments unchanged to the store's decode helper to get the event JSON field
     * names.
     */
    static String key(int index, int length, int key) {
        return DownloadDatabase.decode(index, length, key);
    }

    @Test
    public void eventsAndAnErrorAreStoredKeptWhileTheEndpointFailsThenSent() throws Exception {
        AdContext context = initialisedSdk();
        DownloadDatabase store = store(context);
        // Taken first because init can leave records behind.
        int before = store.queryCount();
        context.getEventLogger().logImpression("token-1", Collections.singletonMap("k", "v"));
        context.getEventLogger().logClick("token-1", null);
        // Three records: an impression, a click and a warning; the warning is also written to
        // AdSessionTracker's log, which is flushed after the IO barrier and checked.
        context.getErrorReporter().logWarning("warn", 42, new AdException("boom"));
        awaitStored(store, before + 3);
        AdExecutors.ioExecutor.submit(() -> { }).get();
        AdSessionTracker.writer.flush();
        assertTrue(AdSessionTracker.lines.toString().contains("warn"));
        // The endpoint is down, so the send fails and all three records stay.
        sendNow(context);
        assertEquals(before + 3, store.queryCount());

        AdServiceStub stub = AdServiceStub.start();
        try {
            // With the stub up the send succeeds, and the store is emptied.
            sendNow(context);
            assertEquals(0, store.queryCount());
            // The form body carries an events array and a tokens object; each event names its
            // token by an id that is a key in that object.
            JSONArray events = new JSONArray(AdServiceStub.form(stub.find(EventBatchSender.PATH).body).get(EventBatchSender.EVENTS));
            JSONObject tokens = new JSONObject(AdServiceStub.form(stub.find(EventBatchSender.PATH).body).get(EventBatchSender.TOKENS));
            StringBuilder seen = new StringBuilder();
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.getJSONObject(i);
                String type = event.getString(key(15, 4, 112));
                String token = tokens.getString(event.getString(key(30, 8, 87)));
                JSONObject extra = event.getJSONObject(key(26, 4, 47));
                seen.append(type).append(':').append(token).append(' ');
                // Every event carries the context's session tag; the impression keeps its extra
                // k=v, and the warning's event has the exception message "boom" as its token and
                // holds the message and the code as the string "42" in its extras.
                assertEquals(context.getSessionTag(), event.getString(key(0, 5, 77)));
                if (type.equals("impression")) {
                    assertEquals("v", extra.getString("k"));
                }
                if (token.equals("boom")) {
                    assertEquals("warn", extra.getString(ErrorReportTask.decodeString(90, 7, 52)));
                    assertEquals("42", extra.getString(ErrorReportTask.decodeString(142, 12, 85)));
                }
            }
            // Checks order as well: impression, then click, then the error as type "default".
            assertTrue(seen.toString(), seen.toString().contains("impression:token-1 click:token-1 default:boom"));
        } finally {
            stub.stop();
        }
    }

    /**
     * Builds an event with the given token, delivery and type and saves it; the barrier makes sure
     * any callback has run before returning.
     */
    static void save(DownloadStore store, AdContext context, String token, Callback delivery, AdPlatform type, ResultCallback<String> callback) throws Exception {
        store.saveTask(new EventBuilder().setKey(token).setHandler(delivery).setListener(type).build(context), callback);
        DatabaseQueries.executor.submit(() -> { }).get();
    }

    @Test
    public void storeSharesTokensSendsRealtimeFirstDeletesOnlyTakenIdsAndRefusesEventsWithoutToken() throws Exception {
        AdContext context = new AdContext(RuntimeEnvironment.getApplication());
        DownloadDatabase store = new DownloadDatabase(context);
        // Cleared so that the counts below start from zero.
        store.clearAll();
        save(store, context, "token-a", Callback.CLIENT, AdPlatform.CLICK, null);
        save(store, context, "token-a", Callback.REALTIME, AdPlatform.IMPRESSION, null);
        String[] failure = new String[1];
        // An empty token is refused through onFailure rather than stored.
        save(store, context, "", Callback.CLIENT, AdPlatform.CLICK, new ResultCallback<String>() {
            @Override
            public void onFailure(int code, String message) {
                failure[0] = message;
            }
        });
        assertTrue(failure[0] != null);
        // first holds the tokens, one entry because both events share token-a; second holds the
        // two events, the realtime impression first even though it was saved second.
        Pair<JSONObject, JSONArray> batch = store.queryTaskPair(10);
        assertEquals(1, batch.first.length());
        assertEquals(2, batch.second.length());
        assertEquals("token-a", batch.first.getString(batch.second.getJSONObject(0).getString(key(30, 8, 87))));
        assertEquals("impression", batch.second.getJSONObject(0).getString(key(15, 4, 112)));

        StoreEventBatch events = new StoreEventBatch(context, store);
        // An unknown id (-5) is refused; accepting the first event's id deletes only that row,
        // which leaves the click.
        assertTrue(!events.accept(new JSONArray().put(-5)));
        assertTrue(events.accept(new JSONArray().put(batch.second.getJSONObject(0).getInt(key(88, 2, 124)))));
        assertEquals(1, store.queryCount());
        assertEquals("click", store.queryTaskPair(10).second.getJSONObject(0).getString(key(15, 4, 112)));
    }

    @Test
    public void reportsMadeBeforeTheSenderIsSetWaitAndAreSentOnce() throws Exception {
        AdContext context = initialisedSdk();
        DownloadDatabase store = store(context);
        int before = store.queryCount();
        // With no sender set, reports queue in the dispatcher's pending list, one for each call
        // here, 2 in all.
        AdInitDispatcher.senderRef.set(null);
        AdException error = new AdException("early");
        context.getErrorReporter().logFailure("early", 7, error);
        context.getErrorReporter().logReport("early", 7, error);
        assertEquals(2, AdInitDispatcher.getPendingEvents().size());
        // initialize installs a sender and drains the queue; both reports end up as one stored
        // record, the count holds after a further 300 ms, and the queue is empty.
        AdInitDispatcher.initialize(context, new ExtrasProvider(context), new EventDispatcher(), false);
        awaitStored(store, before + 1);
        Thread.sleep(300);
        assertEquals(before + 1, store.queryCount());
        assertTrue(AdInitDispatcher.getPendingEvents().isEmpty());
    }

    // In strict mode a report that can't be sent goes on, then stops the app on the main thread.
    @Test
    public void strictModeReportWithoutSenderThrowsOnTheMainThread() throws Exception {
        AdContext context = initialisedSdk();
        // The strict flag is set and the sender cleared; the task runs on the test thread, and the
        // throw comes from work it posts to the main looper.
        AdInitDispatcher.strictMode = true;
        AdInitDispatcher.senderRef.set(null);
        new ErrorReportTask(context, "strict", 1, new AdException("x"), null).run();
        try {
            ShadowLooper.idleMainLooper();
            // fail throws an AssertionError, which is not a RuntimeException, so it is not
            // swallowed by the catch.
            fail();
        } catch (RuntimeException expected) {
        }
    }

    // The session log's writers as AdSessionTracker chains them, with small limits.
    @Test
    public void sessionLogFoldsRepeatsKeepsFirstMessagesWholeAndLimitsTheRest() {
        CollectingWriter out = new CollectingWriter();
        // Trace: "abcdefghij" is the first message and goes to the wrapping writer, which keeps 2
        // lines of 4 ("abcd", "efgh") and drops the rest. The following messages go to the
        // count-limited writer, which takes 2: the repeated "x", folded into one line ending in
        // the repeat marker and the count 2, and " "; "y" and "z" are dropped.
        LineWriter log = new LineDedupWriter(new LimitedTeeWriter(new WrappingLineWriter(out, 4, 2), 1, new CountLimitedWriter(out, 2)));
        for (String message : new String[]{"abcdefghij", "x", "x", " ", "y", "z"}) {
            log.write(message);
        }
        log.flush();
        // The repeat marker comes from the writer's own helper and is used as it stands.
        String repeats = LineDedupWriter.decodeString(0, 4, 41);
        assertEquals("abcd\nefgh\nx" + repeats + "2\n \n", out.toString());
    }
}
