/*
 * Tests of where AdActionFactory sends a click URI and of how a response's tracking URLs are
 * grouped. From the application context, an app-store URI starts an outside ACTION_VIEW Activity
 * at once; from an Activity context the same URI waits behind a confirmation dialog. An https
 * event URI starts nothing: the action logs it as a click, and the batch sender posts it to the
 * stub service. TrackingPayload keeps only entries that have both a known type and a non-empty
 * URL.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adservice.AdServiceStub;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ClickTrackingTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStoreLinkStartsTheStoreAppWithItsUri() {
        // The application is not an Activity, so the started Intent needs FLAG_ACTIVITY_NEW_TASK,
        // which the last assertion checks.
        AdContext context = new AdContext(app);
        Uri store = Uri.parse("market://details?id=com.example.game");
        // Null extras are accepted for a plain link.
        AdActionFactory.create("ad-2", context, context.getEventLogger(), store, null).execute();
        Intent outside = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(store, outside.getData());
        assertNull(outside.getComponent());
        assertTrue((outside.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aLinkLeavingAnActivityForAnotherAppIsAskedFirst() {
        // An AdContext over a real Activity takes the dialog path instead of starting the store
        // right away.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContext context = new AdContext(activity);
        Uri store = Uri.parse("market://details?id=com.example.game");
        AdActionFactory.create("ad-5", context, context.getEventLogger(), store, null).execute();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing starts until the positive button is clicked; the start is then posted, so the
        // main looper is idled before the queue is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void clickUriIsRecordedAsAClickEventAndSent() throws Exception {
        AdServiceStub stub = AdServiceStub.start();
        AdContext context = new AdContext(app);
        // Sets up the logger and its sender, which is why getEventLogger can be cast to
        // EventLogger4 below.
        AdsInitializer.initializeServices(context);
        EventLogger4 logger = (EventLogger4) context.getEventLogger();
        // The query parameter names come from UriRequest's own decode helper; with these values
        // the action records the URI as an event and does not open it, so no Activity starts.
        Uri click = new Uri.Builder().scheme("https").authority("ads.example").path("/event")
                .appendQueryParameter(UriRequest.decode(0, 4, 31), "click")
                .appendQueryParameter(UriRequest.decode(4, 8, 2), "2").build();
        AdActionFactory.create("ad-3", context, logger, click, Collections.singletonMap("k", "v")).execute();
        assertNull(shadowOf(app).getNextStartedActivity());

        // The sleep leaves time for the event to be queued; the empty task on the store's executor
        // then serves as a barrier behind that write.
        Thread.sleep(500);
        DatabaseQueries.executor.submit(() -> { }).get();
        // onStop makes the sender flush; the empty task on its executor waits for that send to
        // finish before the body is read.
        EventLogger4.getSender(logger).onStop();
        EventBatchSender.executor.submit(() -> { }).get();
        String body = stub.find(EventBatchSender.PATH).body;
        stub.stop();
        // %22 is the URL encoding of a double quote, so the form-encoded body must carry the ad
        // token and the quoted "click" type.
        assertTrue(body, body.contains("ad-3") && body.contains("%22click%22"));
    }

    @Test
    public void trackingUrlsOfAResponseAreGroupedByTypeSkippingBadEntries() throws Exception {
        // The JSON field names for type and URL come from TrackingPayload's own helper and are
        // used as they stand.
        String type = TrackingPayload.decodeString(3, 4, 22);
        String url = TrackingPayload.decodeString(0, 3, 48);
        // Five entries: a click, an impression, an unknown type, a click with no URL and a click
        // with an empty URL; only the first two may survive, one URL per type.
        JSONArray trackers = new JSONArray()
                .put(new JSONObject().put(type, "click").put(url, "https://t.example/c"))
                .put(new JSONObject().put(type, "impression").put(url, "https://t.example/i"))
                .put(new JSONObject().put(type, "unknown").put(url, "https://t.example/u"))
                .put(new JSONObject().put(type, "click"))
                .put(new JSONObject().put(type, "click").put(url, ""));
        TrackingPayload payload = new TrackingPayload("banner", "ad-4", new JSONObject(), trackers);
        assertEquals(Arrays.asList("https://t.example/c"), payload.getTrackingUrls(TrackingType.CLICK));
        assertEquals(Arrays.asList("https://t.example/i"), payload.getTrackingUrls(TrackingType.IMPRESSION));
        // With no trackers array the lookup returns null, not an empty list.
        assertNull(new TrackingPayload("banner", "ad-4", new JSONObject(), null).getTrackingUrls(TrackingType.CLICK));
    }
}
